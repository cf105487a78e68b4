// Stand-in for the media library's logger: hands on to android.util.Log.
package app.media;

import android.util.Log;

public final class MediaLog {
    private MediaLog() {}

    public static void error(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
