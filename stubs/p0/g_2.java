// Stand-in for CameraX's EncodeException (R8-renamed p0.g_2).
package p0;

public class g_2 extends Exception {
    public g_2(String message, Throwable cause) {
        super(message, cause);
    }
}
