// Stand-in for a library callback dispatcher (renamed dispatch.CallbackDispatcher): delivers an event to
// a target on the target's executor.
package dispatch;

import java.util.concurrent.Executor;

public class CallbackDispatcher {
    public void dispatch(DispatchTarget target, Executor executor, DispatchEvent event) {
        executor.execute(() -> target.onEvent(event));
    }
}
