// Stand-in for an obfuscated media-player interface (W2.m_2): queues input buffers into a MediaCodec.
package W2;

import android.os.Bundle;

public interface m_2 {
    void start();

    void flush();

    void shutdown();

    void m();

    void setParameters(Bundle params);

    void e(int index, int flags, long presentationTimeUs, int extra);

    void d(int index, M2.c_2 cryptoSource, long presentationTimeUs, int flags);
}
