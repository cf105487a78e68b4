// Stand-in for the media library's becoming-noisy receiver: on ACTION_AUDIO_BECOMING_NOISY it
// runs DispatchRunnable kind 6 (pause when still registered).
package app.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import app.dispatch.DispatchRunnable;
import app.dispatch.ReceiverRegistration;
import app.player.PlayerHost;

public class NoisyAudioReceiver extends BroadcastReceiver {
    public ReceiverRegistration registration;
    public PlayerHost listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            new DispatchRunnable(this, 6).run();
        }
    }
}
