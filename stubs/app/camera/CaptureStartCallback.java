// Stand-in for the camera library's capture-start callback: its holder of the processing entry.
package app.camera;

public class CaptureStartCallback {
    public Object holder;
}
