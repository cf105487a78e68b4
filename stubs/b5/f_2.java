// Stand-in for an obfuscated image-loading helper (b5.f_2): fits a source size into a requested size.
package b5;

import i5.c_2;
import i5.i_2;
import i5.j_2;

public final class f_2 {
    private f_2() {}

    /** The pixel size for a width x height source: unchanged for the original size, else scaled. */
    public static j_2 a(int width, int height, j_2 size, i_2 scale) {
        if (size instanceof c_2) {
            return new j_2(width, height);
        }
        double sx = (double) size.p / width;
        double sy = (double) size.q / height;
        double f = scale == i_2.FIT ? Math.min(sx, sy) : Math.max(sx, sy);
        return new j_2(Math.max(1, (int) Math.round(width * f)), Math.max(1, (int) Math.round(height * f)));
    }
}
