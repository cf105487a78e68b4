// Stand-in for the camera library's capture request handler (renamed app.camera.CaptureRequestHandler):
// keeps the requests handed to it. Its compiled suspend function takes the continuation last; an
// OwnerContinuation coming back in resumes with its saved value.
package app.camera;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class CaptureRequestHandler {
    public final List<Object> handled = new ArrayList<>();

    public static Object handle(CaptureRequestHandler handler, Object request, Object context, Continuation continuation) {
        if (continuation instanceof OwnerContinuation) return ((OwnerContinuation) continuation).arg;
        synchronized (handler.handled) {
            handler.handled.add(request);
        }
        return Unit.INSTANCE;
    }
}
