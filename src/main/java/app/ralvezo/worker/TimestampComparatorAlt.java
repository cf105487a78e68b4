package app.ralvezo.worker;

import kotlin.comparisons.ComparisonsKt;

import kotlin.Pair;

import java.util.Comparator;

/**
 * Orders Pair items by their first value, which must be a Long.
 */
public final class TimestampComparatorAlt implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Pair it = (Pair) obj;
        Pair it2 = (Pair) obj2;
        return ComparisonsKt.compareValues((Long) it.getFirst(), (Long) it2.getFirst());
    }
}
