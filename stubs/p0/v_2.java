// Stand-in for CameraX's EncoderImpl byte-buffer input (R8-renamed p0.v_2): p its state observers with
// their executors, q its current state.
package p0;

import R.O0_2;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class v_2 {
    public final Map<O0_2, Executor> p = new LinkedHashMap<>();
    public volatile Object q;
}
