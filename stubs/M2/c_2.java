// Stand-in for an obfuscated media-player class (M2.c_2): crypto data of a sample buffer.
package M2;

import android.media.MediaCodec;

public class c_2 {
    public final MediaCodec.CryptoInfo i = new MediaCodec.CryptoInfo();
}
