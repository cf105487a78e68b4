// Stand-in for CameraX's AudioRecord API 29 helper (R8-renamed D1.y1_2): hands on to
// android.media.AudioRecord's recording-callback registration.
package D1;

import android.media.AudioManager;
import android.media.AudioRecord;
import java.util.concurrent.Executor;

public final class y1_2 {
    private y1_2() {}

    public static void v(AudioRecord record, AudioManager.AudioRecordingCallback callback) {
        record.unregisterAudioRecordingCallback(callback);
    }

    public static void l(AudioRecord record, Executor executor, AudioManager.AudioRecordingCallback callback) {
        record.registerAudioRecordingCallback(executor, callback);
    }
}
