// Stand-in for the LiveKit plugin's audio bridge (renamed bridge.AudioBridge): the main-thread handler it replies on.
package bridge;

import android.os.Handler;
import android.os.Looper;

public class AudioBridge {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
}
