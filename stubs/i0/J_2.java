// Stand-in for an obfuscated CameraX class (i0.J_2): the owner of a video-encoder reconfiguration;
// g is the recorder whose session, executors and media spec it uses.
package i0;

import java.util.concurrent.Executor;

public class J_2 {
    public Recorder g;

    /** The recorder state app.runner.DispatchRunnable kind 5 reads and updates. */
    public static class Recorder {
        /** The current video encoder session. */
        public G.c_2 e0;
        /** The last video encoder config. */
        public p0.c_2 f0;
        /** Encoder factory, handed to each new session. */
        public Object e;
        /** Sequential executor of the recorder. */
        public Executor d;
        /** Encoder executor. */
        public Executor c;
        /** The media spec (read through i0.L_2.o). */
        public Object E;
        /** Encoder profiles of the camera, or null. */
        public Object v;
        /** Whether the default-data-space quirk applies. */
        public boolean m0;
        /** Whether a persistent recording is in progress. */
        public volatile boolean persistentRecording;

        public boolean s() {
            return persistentRecording;
        }
    }
}
