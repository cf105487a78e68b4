// Stand-in for a library main-thread executor: posts to the main looper.
package app.health.convert;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class MainExecutor {
    private MainExecutor() {}

    public static Executor get() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
