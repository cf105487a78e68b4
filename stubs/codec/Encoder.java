// Stand-in for CameraX's EncoderImpl (renamed codec.Encoder): log tag, state, free input buffer indices.
package codec;

import java.util.ArrayDeque;
import java.util.Queue;

public class Encoder {
    public enum State { CONFIGURED, STARTED, PAUSED, STOPPING, PENDING_START, PENDING_START_PAUSED, PENDING_RELEASE, ERROR, RELEASED }

    public String tag = "Encoder";
    public State state = State.CONFIGURED;
    public final Queue<Integer> inputIndices = new ArrayDeque<>();
    /** The stand-in has no codec to feed, so queued indices stay queued for whoever asks for input. */
    public void processInput() {
    }
}
