// Stand-in for an obfuscated CameraX class (P.b_2): a supported, resolved feature group.
package P;

public class b_2 extends f_2 {
    public final N.c_2 a;

    public b_2(N.c_2 group) {
        this.a = group;
    }
}
