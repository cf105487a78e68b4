// Stand-in for an obfuscated library class (Pa.z_2): a sink that keeps the last value handed to j0.
package Pa;

public class z_2 {
    public volatile Object a;

    public void j0(Object value) {
        this.a = value;
    }
}
