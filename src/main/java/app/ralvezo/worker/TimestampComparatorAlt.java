package app.ralvezo.worker;

import compare.Comparisons;

import pairs.InfoEntry;

import java.util.Comparator;

/**
 * Orders InfoEntry items by their first value, which must be a Long.
 */
public final class TimestampComparatorAlt implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        InfoEntry it = (InfoEntry) obj;
        InfoEntry it2 = (InfoEntry) obj2;
        return Comparisons.compareValues((Long) it.first, (Long) it2.first);
    }
}
