// Stand-in for atomicfu's TraceBase (renamed atomic.Trace).
package atomic;

public class Trace {
}
