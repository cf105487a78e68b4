// Stand-in for an obfuscated concurrent-futures class (J0.i_2): a completer, set once with a value or an error.
package J0;

public class i_2 {
    private boolean done;
    private Object value;
    private Throwable error;

    /** Completes with the value; false if already complete. */
    public synchronized boolean b(Object result) {
        if (done) {
            return false;
        }
        done = true;
        value = result;
        return true;
    }

    /** Completes with the error; false if already complete. */
    public synchronized boolean d(Throwable t) {
        if (done) {
            return false;
        }
        done = true;
        error = t;
        return true;
    }
}
