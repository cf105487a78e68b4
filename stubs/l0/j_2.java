// Stand-in for CameraX's AudioStreamImpl recording callback (R8-renamed l0.j_2), made for a stream.
package l0;

import android.media.AudioManager;

public class j_2 extends AudioManager.AudioRecordingCallback {
    private final p_2.Stream stream;

    public j_2(p_2.Stream stream) {
        this.stream = stream;
    }
}
