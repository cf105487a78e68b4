// Stand-in for an obfuscated CameraX audio class (l0.p_2): g is its AudioStream.
package l0;

import android.media.AudioManager;
import android.media.AudioRecord;
import i0.E_2;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class p_2 {
    public Stream g;

    /** CameraX's AudioStreamImpl: a the AudioRecord, d started, h/i the stream callback and its executor, k the recording callback. */
    public static class Stream {
        public AudioRecord a;
        public final AtomicBoolean d = new AtomicBoolean();
        private final AtomicBoolean released = new AtomicBoolean();
        public E_2 h;
        public Executor i;
        public AudioManager.AudioRecordingCallback k;

        /** Throws once the stream is released. */
        public void a() {
            if (released.get()) {
                throw new IllegalStateException("AudioStream has been released.");
            }
        }
    }
}
