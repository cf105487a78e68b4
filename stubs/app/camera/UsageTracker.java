// Stand-in for the camera library's use-case usage tracker interface (renamed app.camera.UsageTracker).
package app.camera;

public interface UsageTracker {
    void track(CaptureContext context);

    void reset();
}
