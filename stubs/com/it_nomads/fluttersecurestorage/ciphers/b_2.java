// Stand-in for the secure-storage plugin's (obfuscated) storage-cipher factory interface.
package com.it_nomads.fluttersecurestorage.ciphers;

import android.content.Context;
import androidx.lifecycle.c0_2;
import app.cipher.KeyStoreCipher;

public interface b_2 {
    c0_2 a(Context context, KeyStoreCipher keyCipher);
}
