// Stand-in for the camera library's zoom module (renamed app.camera.ZoomModule): zoom bounds and state.
package app.camera;

public class ZoomModule {
    public float minZoom = 1.0f;
    public float maxZoom = 1.0f;
    public androidx.lifecycle.G_2 zoomState = new androidx.lifecycle.G_2(new pipeline.ZoomState(1.0f, 1.0f, 1.0f));
}
