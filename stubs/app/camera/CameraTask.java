// Stand-in for a camera library task processed on its thread (DispatchRunnable kind 11).
package app.camera;

public class CameraTask {
    public int processedCount;

    public void process() {
        processedCount++;
    }
}
