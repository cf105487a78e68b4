// Stand-in for the task behind a Play services task completion source (T6.k.a).
package T6;

public class CompletionTask {
    private boolean done;
    private Object result;

    synchronized boolean complete(Object value) {
        if (done) {
            return false;
        }
        done = true;
        result = value;
        return true;
    }

    /** Completes the task with null unless it is already complete. */
    public boolean u() {
        return complete(null);
    }
}
