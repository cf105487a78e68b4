// Stand-in for a completion source (Play services TaskCompletionSource role, renamed registry.Registry):
// keeps the result or the exception once set.
package registry;

public class Registry {
    private Object result;
    private Exception exception;
    private boolean complete;

    public synchronized void setResult(Object value) {
        if (complete) throw new IllegalStateException("already complete");
        result = value;
        complete = true;
    }

    public synchronized void setException(Exception e) {
        if (complete) throw new IllegalStateException("already complete");
        exception = e;
        complete = true;
    }
}
