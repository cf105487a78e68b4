// Stand-in for CameraX's AudioSource (R8-renamed l0.e_2): its state g and the audio-recording callback
// k with its executor j.
package l0;

import java.util.concurrent.Executor;

public class e_2 {
    public enum State { CONFIGURED, STARTED, RELEASED }

    public volatile State g = State.CONFIGURED;
    public Executor j;
    public g6.p_2 k;
}
