// Stand-in for a plugin state with a pending flag (DispatchRunnable kind 14).
package app.plugin;

public class PluginState {
    public boolean pending;
}
