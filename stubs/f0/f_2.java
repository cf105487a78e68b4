// Stand-in for an obfuscated CameraX class (f0.f_2): the stream-sharing config over a read-only option map.
package f0;

public class f_2 implements R.y1_2 {
    public final Object a;

    public f_2(Object options) {
        this.a = options;
    }
}
