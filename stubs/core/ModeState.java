// Stand-in for a camera mode state (renamed core.ModeState): whether the mode is on.
package core;

public class ModeState {
    private final boolean enabled;

    public ModeState(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
