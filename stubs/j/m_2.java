// Stand-in for appcompat's LocaleList helper (obfuscated j.m_2): language tags to an android.os.LocaleList.
package j;

import android.os.LocaleList;

public final class m_2 {
    private m_2() {
    }

    public static LocaleList a(String languageTags) {
        return LocaleList.forLanguageTags(languageTags);
    }
}
