// Stand-in for an obfuscated CameraX helper (H6.H6_2): checks a resolved feature group against a camera.
package H6;

public final class H6_2 {
    private H6_2() {}

    /** Throws IllegalArgumentException when the camera does not support every feature of the group. */
    public static void a(R.K_2 cameraInfo, L.D0_2 sessionConfig, N.c_2 group) {
        for (M.a_2 feature : group.a) {
            if (!feature.b(sessionConfig, cameraInfo)) {
                throw new IllegalArgumentException(feature + " is not supported by the camera");
            }
        }
    }
}
