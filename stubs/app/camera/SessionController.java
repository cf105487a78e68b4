// Stand-in for the camera library's session controller: a lock, pending request/config, and the
// last submitted config (DispatchRunnable kind 10).
package app.camera;

public class SessionController {
    public final Object lock = new Object();
    public Object pendingRequest;
    public Object pendingConfig;
    public Object submittedConfig;

    public void submit(Object config) {
        submittedConfig = config;
    }
}
