// Stand-in for the camera library's session runner (renamed app.camera.SessionRunner): runs a Runnable
// request. Its compiled suspend function takes the continuation last; an OwnerResumeContinuation
// coming back in resumes with its saved result.
package app.camera;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class SessionRunner {
    public Object execute(long timeoutMs, Object request, Continuation continuation) {
        if (continuation instanceof OwnerResumeContinuation) return ((OwnerResumeContinuation) continuation).result;
        if (request instanceof Runnable) ((Runnable) request).run();
        return Unit.INSTANCE;
    }
}
