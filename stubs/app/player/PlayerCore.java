// Stand-in for the media player internals: the audio-session state, the context, and the
// play-when-ready setting with its change reason.
package app.player;

import android.content.Context;

public class PlayerCore {
    public AudioSessionState audioSessionState;
    public Context context;
    public boolean playWhenReady;
    public int playWhenReadyChangeReason;

    public void updatePlayWhenReady(int changeReason, boolean playWhenReady) {
        this.playWhenReadyChangeReason = changeReason;
        this.playWhenReady = playWhenReady;
    }

    /** A state value and the handler (a LooperHandler) its updates are posted to. */
    public static class AudioSessionState {
        public int value;
        public Object handler;
    }
}
