// Stand-in for androidx.core's LocaleListCompat (obfuscated V0.e_2): wraps the platform wrapper `a`;
// `b` is the empty list.
package V0;

import android.os.LocaleList;

public final class e_2 {
    public static final e_2 b = new e_2(new f_2(LocaleList.getEmptyLocaleList()));

    public final f_2 a;

    public e_2(f_2 impl) {
        this.a = impl;
    }
}
