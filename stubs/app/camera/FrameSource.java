// Stand-in for the camera library's surface request: its resolution, and the surface handed to it
// with the executor and cleanup that release it when the camera is done.
package app.camera;

import android.util.Size;
import android.view.Surface;
import app.graphics.SurfaceCleanup;
import java.util.concurrent.Executor;

public class FrameSource {
    public Size resolution;
    public Surface surface;
    public Executor executor;
    public SurfaceCleanup cleanup;

    public void provideSurface(Surface surface, Executor executor, SurfaceCleanup cleanup) {
        this.surface = surface;
        this.executor = executor;
        this.cleanup = cleanup;
    }
}
