// Stand-in for the media AudioFocusRequestCompat role (renamed audiofocus.FocusRequest): its focus listener.
package audiofocus;

import android.media.AudioManager;

public class FocusRequest {
    public final AudioManager.OnAudioFocusChangeListener listener;

    public FocusRequest(AudioManager.OnAudioFocusChangeListener listener) {
        this.listener = listener;
    }
}
