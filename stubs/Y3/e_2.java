// Stand-in for androidx.profileinstaller's ProfileInstaller (obfuscated Y3.e_2): `t` writes the app's ART
// profile, `a` is the diagnostics callback that reports nothing. There is no ART runtime to take a
// profile on this host, so `t` writes nothing.
package Y3;

import android.content.Context;

import java.util.concurrent.Executor;

public final class e_2 {
    public static final Object a = new Object();

    private e_2() {
    }

    public static void t(Context context, Executor executor, Object diagnostics, boolean forceWrite) {
    }
}
