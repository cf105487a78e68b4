// Stand-in for an obfuscated CameraX class (O.f_2): the video-stabilization feature with its mode a.
package O;

public abstract class f_2 implements M.a_2 {
    public final T.b_2 a;

    protected f_2(T.b_2 mode) {
        this.a = mode;
    }

    @Override
    public b_2 a() {
        return b_2.VIDEO_STABILIZATION;
    }
}
