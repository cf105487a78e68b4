// Stand-in for an obfuscated CameraX class (P.c_2): holds the "unsupported" result a.
package P;

public final class c_2 {
    private c_2() {}

    public static final f_2 a = new f_2();
}
