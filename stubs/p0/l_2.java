// Stand-in for CameraX's EncoderCallback (R8-renamed p0.l_2): o reports an encode error; onEncodeStop
// (run by p0.x_2 kind 1) reports that encoding stopped.
package p0;

public interface l_2 {
    void o(g_2 error);

    default void onEncodeStop() {
    }
}
