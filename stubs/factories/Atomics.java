// Stand-in for atomicfu's atomic(Int) factory (renamed factories.Atomics).
package factories;

import atomic.AtomicCounter;
import atomic.NoTrace;

public final class Atomics {
    public static AtomicCounter atomicInt(int initial) {
        return new AtomicCounter(initial, NoTrace.INSTANCE);
    }
}
