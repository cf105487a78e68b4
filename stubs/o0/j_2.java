// Stand-in for CameraX's VideoEncoderConfigDefaultResolver (R8-renamed o0.j_2): builds the encoder
// config from the values it was made with, without a video profile.
package o0;

import L.K_2;
import R.u1_2;
import Y0.d_2;
import p0.c_2;

public class j_2 implements d_2 {
    private final Object mime;
    private final u1_2 timebase;
    private final Object videoSpec;
    private final Object resolution;
    private final K_2 dynamicRange;
    private final Object frameRateRange;

    public j_2(Object mime, u1_2 timebase, Object videoSpec, Object resolution, K_2 dynamicRange, Object frameRateRange) {
        this.mime = mime;
        this.timebase = timebase;
        this.videoSpec = videoSpec;
        this.resolution = resolution;
        this.dynamicRange = dynamicRange;
        this.frameRateRange = frameRateRange;
    }

    @Override
    public Object get() {
        return c_2.of(mime, timebase, videoSpec, resolution, dynamicRange, frameRateRange, null);
    }
}
