// Stand-in for an obfuscated CameraX logger (H6.N5_2): hands messages on to android.util.Log.
package H6;

import android.util.Log;

public final class N5_2 {
    private N5_2() {}

    /** Debug message. */
    public static void a(String tag, String msg) {
        String t = j(tag);
        if (h(Log.DEBUG, t)) {
            Log.d(t, msg);
        }
    }

    /** The tag as handed to android.util.Log (at most 23 characters). */
    public static String j(String tag) {
        return tag.length() <= 23 ? tag : tag.substring(0, 23);
    }

    /** Whether messages of the level are logged for the tag. */
    public static boolean h(int level, String tag) {
        return Log.isLoggable(tag, level);
    }

    /** Warning message. */
    public static void k(String tag, String msg) {
        String t = j(tag);
        if (h(Log.WARN, t)) {
            Log.w(t, msg);
        }
    }

    /** Error message with its cause. */
    public static void c(String tag, String msg, Throwable tr) {
        String t = j(tag);
        if (h(Log.ERROR, t)) {
            Log.e(t, msg, tr);
        }
    }
}
