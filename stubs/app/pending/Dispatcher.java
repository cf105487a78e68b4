// Stand-in for an obfuscated library dispatcher: only the static helper
// app.ralvezo.worker.TaskDispatcher id 20 calls.
package app.pending;

public class Dispatcher {
    public static void dispatch(Dispatcher dispatcher) {
    }
}
