// Stand-in for the secure-storage plugin's (obfuscated) alternative key cipher.
package com.it_nomads.fluttersecurestorage.ciphers;

import android.content.Context;
import app.cipher.KeyStoreCipher;

public class c_2 extends KeyStoreCipher {
    public c_2(Context context) {
        super(context);
    }
}
