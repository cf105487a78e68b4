// Stand-in for atomicfu's AtomicInt (renamed atomic.AtomicCounter): the value and its trace.
package atomic;

public final class AtomicCounter {
    public volatile int value;
    public final Trace trace;

    public AtomicCounter(int value, Trace trace) {
        this.value = value;
        this.trace = trace;
    }
}
