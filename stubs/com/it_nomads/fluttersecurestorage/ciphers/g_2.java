// Stand-in for the secure-storage plugin's (obfuscated) key-cipher factory interface.
package com.it_nomads.fluttersecurestorage.ciphers;

import android.content.Context;
import app.cipher.KeyStoreCipher;

public interface g_2 {
    KeyStoreCipher e(Context context);
}
