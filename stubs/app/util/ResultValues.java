// Stand-in for a library result wrapper: results are handed on as lists.
package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResultValues {
    private ResultValues() {}

    public static Object fromList(List<?> list) {
        return new ArrayList<Object>(list);
    }

    public static Object fromValue(Object value) {
        return value == null ? Collections.emptyList() : Collections.singletonList(value);
    }
}
