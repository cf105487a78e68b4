// Stand-in for CameraX's VideoEncoderConfig (R8-renamed p0.c_2): a mime, b input timebase, c video
// spec, d resolution, e dynamic range, f data space, g expected frame-rate range, h video profile,
// i color format, j key-frame interval in seconds.
package p0;

import android.media.MediaCodecInfo;

public class c_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;

    /** A config with the unspecified data space, surface input and a one-second key-frame interval. */
    public static c_2 of(Object mime, Object timebase, Object videoSpec, Object resolution, Object dynamicRange,
            Object frameRateRange, Object videoProfile) {
        c_2 config = new c_2();
        config.a = mime;
        config.b = timebase;
        config.c = videoSpec;
        config.d = resolution;
        config.e = dynamicRange;
        config.f = d_2.d;
        config.g = frameRateRange;
        config.h = videoProfile;
        config.i = MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;
        config.j = 1;
        return config;
    }
}
