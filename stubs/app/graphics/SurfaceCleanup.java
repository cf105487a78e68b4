// Stand-in for the camera library's surface-release consumer: releases the surface and texture.
package app.graphics;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import java.util.function.Consumer;

public class SurfaceCleanup implements Consumer<Object> {
    private final Surface surface;
    private final SurfaceTexture texture;

    public SurfaceCleanup(int kind, Surface surface, SurfaceTexture texture) {
        this.surface = surface;
        this.texture = texture;
    }

    @Override
    public void accept(Object result) {
        surface.release();
        texture.release();
    }
}
