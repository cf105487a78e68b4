// Stand-in for the camera library's state manager (renamed app.camera.StateManager): keeps the latest
// value and its timestamp. Its compiled suspend functions take the continuation last; a
// ManagerContinuation / ManagerSuspendContinuation coming back in resumes with its saved result.
package app.camera;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class StateManager {
    public Object value;
    public long timestamp;

    public static Object refresh(StateManager manager, Continuation continuation) {
        if (continuation instanceof ManagerContinuation) return ((ManagerContinuation) continuation).result;
        synchronized (manager) {
            return manager.value;
        }
    }

    public static Object update(StateManager manager, Object value, long timestamp, Continuation continuation) {
        if (continuation instanceof ManagerSuspendContinuation) return ((ManagerSuspendContinuation) continuation).result;
        synchronized (manager) {
            manager.value = value;
            manager.timestamp = timestamp;
        }
        return Unit.INSTANCE;
    }
}
