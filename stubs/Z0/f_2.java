// Stand-in for an obfuscated androidx.core class (Z0.f_2): content info (a compat wrapper).
package Z0;

public class f_2 {
    public final Q7.c_2 a;

    public f_2(Q7.c_2 compat) {
        this.a = compat;
    }
}
