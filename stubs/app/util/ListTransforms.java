// Stand-in for a library list helper: maps each item through a function into a new list.
package app.util;

import app.function.ValueFunction;
import java.util.ArrayList;
import java.util.List;

public final class ListTransforms {
    private ListTransforms() {}

    public static List<Object> map(List<?> items, ValueFunction f) {
        List<Object> out = new ArrayList<>(items.size());
        for (Object item : items) out.add(f.apply(item));
        return out;
    }
}
