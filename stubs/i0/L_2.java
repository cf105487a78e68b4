// Stand-in for an obfuscated CameraX helper (i0.L_2): o reads the current value of a state source.
package i0;

import java.util.concurrent.atomic.AtomicReference;

public final class L_2 {
    private L_2() {}

    /** The value an AtomicReference holds; any other source is its own value. */
    public static Object o(Object source) {
        return source instanceof AtomicReference ? ((AtomicReference<?>) source).get() : source;
    }
}
