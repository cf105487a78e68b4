// Stand-in for an obfuscated library class (app.runner.g_2): a gate whose flag y picks which of two
// Runnables app.runner.DispatchRunnable kind 0 runs.
package app.runner;

public class g_2 {
    public volatile boolean y;
}
