// Stand-in for the media library's state-update task: applies a value to a state when run.
package app.media;

import app.player.PlayerCore;

public class StateUpdate implements Runnable {
    private final PlayerCore.AudioSessionState state;
    private final int value;
    private final int flags;

    public StateUpdate(PlayerCore.AudioSessionState state, int value, int flags) {
        this.state = state;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public void run() {
        state.value = value;
    }
}
