// Stand-in for the camera library's surface-provider interface.
package app.camera;

public interface SurfaceProvider {
    void onSurfaceRequested(FrameSource frameSource);
}
