// Stand-in for the media library's handler wrapper: posts tasks to its android.os.Handler.
package app.media;

import android.os.Handler;

public class LooperHandler {
    public Handler handler;

    public boolean post(Runnable task) {
        return handler.post(task);
    }
}
