// Stand-in for the media library's audio-service lookup: the context's AudioManager.
package app.audio;

import android.content.Context;
import android.media.AudioManager;

public final class AudioServices {
    private AudioServices() {}

    public static AudioManager audioManager(Context context) {
        return (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }
}
