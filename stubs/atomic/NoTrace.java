// Stand-in for atomicfu's TraceBase.None (renamed atomic.NoTrace).
package atomic;

public final class NoTrace extends Trace {
    public static final NoTrace INSTANCE = new NoTrace();
}
