// Stand-in for an obfuscated media-player class (P2.r_2): an audio event dispatcher (handler may be null).
package P2;

import android.os.Handler;

public class r_2 {
    public final Handler a;

    public r_2(Handler handler) {
        this.a = handler;
    }
}
