// Stand-in for CameraX's Threads helper (R8-renamed H6.S6_2): b tells whether this is the main thread.
package H6;

import android.os.Looper;

public final class S6_2 {
    private S6_2() {}

    public static boolean b() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
