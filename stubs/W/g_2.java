// Stand-in for CameraX's Futures helper (R8-renamed W.g_2): a adds a callback to a future, e returns a
// future that follows another without passing cancellation back to it.
package W;

import H6.T4_2;
import e7.w_2;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class g_2 {
    private g_2() {}

    public static void a(w_2 future, c_2 callback, Executor executor) {
        future.addListener(() -> {
            Object value;
            try {
                value = future.get();
            } catch (ExecutionException e) {
                callback.onFailure(e.getCause() != null ? e.getCause() : e);
                return;
            } catch (Throwable t) {
                callback.onFailure(t);
                return;
            }
            callback.onSuccess(value);
        }, executor);
    }

    public static w_2 e(w_2 future) {
        T4_2.CompleterFuture follower = new T4_2.CompleterFuture();
        a(future, new c_2() {
            @Override
            public void onSuccess(Object result) {
                follower.b(result);
            }

            @Override
            public void onFailure(Throwable t) {
                follower.d(t);
            }
        }, Runnable::run);
        return follower;
    }
}
