// Stand-in for an (obfuscated) secure-storage cipher class built from a context and a key cipher.
package androidx.lifecycle;

import android.content.Context;
import app.cipher.KeyStoreCipher;

public class c0_2 {
    public final Context context;
    public final KeyStoreCipher keyCipher;

    public c0_2(Context context, KeyStoreCipher keyCipher) {
        this.context = context;
        this.keyCipher = keyCipher;
    }
}
