// Stand-in for an obfuscated image-loading class (i5.j_2): a target size in pixels (p wide, q high).
package i5;

public class j_2 {
    public final int p;
    public final int q;

    public j_2(int width, int height) {
        this.p = width;
        this.q = height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof j_2 && o.getClass() == getClass() && ((j_2) o).p == p && ((j_2) o).q == q;
    }

    @Override
    public int hashCode() {
        return 31 * p + q;
    }
}
