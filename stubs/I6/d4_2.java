// Stand-in for an obfuscated image-loading helper (I6.d4_2): bitmap config checks.
package I6;

import android.graphics.Bitmap;
import android.os.Build;

public final class d4_2 {
    private d4_2() {}

    /** True for the hardware config, which can't be drawn into. */
    public static boolean b(Bitmap.Config config) {
        return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE;
    }
}
