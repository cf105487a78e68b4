/*
 * Comparator that orders Size objects by pixel area, smallest first.
 */
package app.camera;

import android.util.Size;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class SizeAreaComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Size size = (Size) first;
        Size size2 = (Size) second;
        // Areas are computed as longs, so the product of two int dimensions cannot overflow. Equal
        // areas, such as 1920x1080 and 1080x1920, compare as 0.
        return ComparisonsKt.compareValues(Long.valueOf((long) size.getWidth() * size.getHeight()), Long.valueOf((long) size2.getWidth() * size2.getHeight()));
    }
}
