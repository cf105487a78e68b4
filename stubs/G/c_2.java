// Stand-in for CameraX's VideoEncoderSession (R8-renamed G.c_2): its state h, its surface request g,
// the futures i and k, and c, the executor its callbacks run on.
package G;

import i0.Z_2;
import java.util.concurrent.Executor;

public class c_2 {
    public volatile Z_2 h = Z_2.NOT_INITIALIZED;
    public L.i1_2 g;
    public Object i;
    public Object k;
    public final Executor c;

    /** The stand-in makes no encoder, so only the callback executor is kept. */
    public c_2(Object encoderFactory, Executor executor, Executor callbackExecutor) {
        this.c = callbackExecutor;
    }
}
