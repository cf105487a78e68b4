// Stand-in for the media player's handler wrapper (renamed media.HandlerQueue): the Handler it posts on.
package media;

import android.os.Handler;

public class HandlerQueue {
    public final Handler handler;

    public HandlerQueue(Handler handler) {
        this.handler = handler;
    }
}
