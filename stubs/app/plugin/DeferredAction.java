// Stand-in for a plugin's deferred action (DispatchRunnable kind 13).
package app.plugin;

public class DeferredAction {
    public int performedCount;

    public void perform() {
        performedCount++;
    }
}
