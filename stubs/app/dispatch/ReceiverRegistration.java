// Stand-in for the media library's becoming-noisy registration: the context the receiver is
// registered with, the receiver, and whether it is registered (DispatchRunnable kinds 5 and 6).
package app.dispatch;

import android.content.Context;
import app.audio.NoisyAudioReceiver;

public class ReceiverRegistration {
    public Context context;
    public NoisyAudioReceiver receiver;
    public boolean registered;
}
