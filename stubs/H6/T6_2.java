// Stand-in for an obfuscated CameraX helper (H6.T6_2): tells whether a use case records video.
package H6;

public final class T6_2 {
    private T6_2() {}

    /** True for a video-capture use case (the video module's classes are named after it). */
    public static boolean c(L.m1_2 useCase) {
        return useCase != null && useCase.getClass().getSimpleName().contains("VideoCapture");
    }
}
