// Stand-in for appcompat's AppCompatDelegate statics (obfuscated j.o_2): `v` the live delegates (weak
// references), `r` the requested application locales, `u` whether the framework locale sync ran.
package j;

import android.util.ArraySet;

import java.lang.ref.WeakReference;

import V0.e_2;

public abstract class o_2 {
    public static final ArraySet<WeakReference<o_2>> v = new ArraySet<>();
    public static e_2 r;
    public static boolean u;
}
