// Stand-in for appcompat's Android 13 LocaleManager calls (obfuscated j.n_2): hands on to android.app.LocaleManager.
package j;

import android.app.LocaleManager;
import android.os.LocaleList;

public final class n_2 {
    private n_2() {
    }

    public static LocaleList a(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    public static void b(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }
}
