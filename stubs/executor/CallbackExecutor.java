// Stand-in for CameraX's handler-backed callback executor (renamed executor.CallbackExecutor): runs
// tasks on the given Handler's thread.
package executor;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class CallbackExecutor implements Executor {
    private final Handler handler;

    public CallbackExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        if (!handler.post(command)) throw new RejectedExecutionException(handler + " is shutting down");
    }
}
