// Stand-in for androidx.core's platform LocaleList wrapper (obfuscated V0.f_2): holds an android.os.LocaleList.
package V0;

import android.os.LocaleList;

public final class f_2 {
    public final LocaleList a;

    public f_2(LocaleList localeList) {
        this.a = localeList;
    }
}
