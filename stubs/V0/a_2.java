// Stand-in for androidx.core's BuildCompat (obfuscated V0.a_2): the "at least Android 13" check.
package V0;

import android.os.Build;

public final class a_2 {
    private a_2() {
    }

    public static boolean a() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
