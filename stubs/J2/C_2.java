// Stand-in for CameraX's VideoEncoderConfig builder (R8-renamed J2.C_2): fields a to j as in
// p0.c_2, a() builds the config.
package J2;

import p0.c_2;

public class C_2 {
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

    public c_2 a() {
        c_2 config = new c_2();
        config.a = a;
        config.b = b;
        config.c = c;
        config.d = d;
        config.e = e;
        config.f = f;
        config.g = g;
        config.h = h;
        config.i = i;
        config.j = j;
        return config;
    }
}
