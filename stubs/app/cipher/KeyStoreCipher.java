// Stand-in for the secure-storage plugin's key cipher, bound to a context.
package app.cipher;

import android.content.Context;

public class KeyStoreCipher {
    public final Context context;

    public KeyStoreCipher(Context context) {
        this.context = context;
    }
}
