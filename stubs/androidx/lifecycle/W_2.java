// Stand-in for an obfuscated androidx.lifecycle helper: one saved-state holder per owner.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class W_2 {
    private static final Map<j0_2, Map<String, Object>> HOLDERS = new WeakHashMap<>();

    private W_2() {
    }

    /** The owner's holder of saved values, made on first use and the same one afterwards. */
    public static Map<String, Object> e(j0_2 owner) {
        synchronized (HOLDERS) {
            return HOLDERS.computeIfAbsent(owner, o -> new HashMap<>());
        }
    }
}
