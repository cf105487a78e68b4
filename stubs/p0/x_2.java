// Stand-in for an R8-merged lambda class of CameraX's encoder (p0.x_2): runs one callback method;
// kind 1 reports that encoding stopped.
package p0;

public class x_2 implements Runnable {
    private final l_2 callback;
    private final int kind;

    public x_2(l_2 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            throw new IllegalStateException("Unknown encoder callback kind " + kind);
        }
        callback.onEncodeStop();
    }
}
