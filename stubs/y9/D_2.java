// Stand-in for an obfuscated library class (y9.D_2): d() is its factory.
package y9;

public final class D_2 {
    public static D_2 d() {
        return new D_2();
    }
}
