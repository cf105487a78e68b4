// Stand-in for CameraX's ImmediateFuture.ImmediateFailedFuture (R8-merged W.i_2): a future already
// failed with the given error.
package W;

import e7.w_2;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class i_2 implements w_2 {
    private final Throwable error;

    /** kind tells the merged variants apart; all of them fail with the error. */
    public i_2(Throwable error, int kind) {
        this.error = error;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() throws ExecutionException {
        throw new ExecutionException(error);
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws ExecutionException {
        return get();
    }
}
