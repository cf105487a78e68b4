/*
 * Orders KeyedEntry objects by their key fields using Kotlin's compareValues, which sorts null
 * keys first.
 */
package ca;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class IndexComparator
implements Comparator {

    @Override
    public final int compare(Object left, Object right) {
        return ComparisonsKt.compareValues(((KeyedEntry) left).key, ((KeyedEntry) right).key);
    }
}
