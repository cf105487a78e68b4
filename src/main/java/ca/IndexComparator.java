package ca;

import b9.ComparisonHelper;

import java.util.Comparator;

/**
 * Orders KeyedEntry objects by key alone; any other argument type throws ClassCastException.
 */
public final class IndexComparator
implements Comparator {

    @Override
    public final int compare(Object left, Object right) {
        return ComparisonHelper.compareValues(((KeyedEntry) left).key, ((KeyedEntry) right).key);
    }
}
