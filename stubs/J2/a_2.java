// Stand-in for an obfuscated media-player logger (J2.a_2): hands errors on to android.util.Log.
package J2;

import android.util.Log;

public final class a_2 {
    private a_2() {}

    public static void g(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
