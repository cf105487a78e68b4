// Stand-in for an obfuscated CameraX class (c0.f_2): p takes the dynamic range to apply, u picks
// between two Runnables.
package c0;

import L.K_2;

public class f_2 {
    public final RangeTarget p = new RangeTarget();
    public volatile boolean u;

    /** Keeps the dynamic range last applied. */
    public static class RangeTarget {
        private volatile K_2 range;

        public void e(K_2 dynamicRange) {
            range = dynamicRange;
        }
    }
}
