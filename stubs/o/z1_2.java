// Stand-in for CameraX's VideoEncoderConfigVideoProfileResolver (R8-renamed o.z1_2): builds the
// encoder config from the fields set on it (p mime, q input timebase, r video spec, s resolution,
// t video profile, u dynamic range, v expected frame-rate range).
package o;

import Y0.d_2;
import p0.c_2;

public class z1_2 implements d_2 {
    public Object p;
    public Object q;
    public Object r;
    public Object s;
    public Object t;
    public Object u;
    public Object v;

    @Override
    public Object get() {
        return c_2.of(p, q, r, s, u, v, t);
    }
}
