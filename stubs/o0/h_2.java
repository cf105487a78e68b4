// Stand-in for an obfuscated CameraX finished encoder-rule set (o0.h_2): keeps the rules per key.
package o0;

import java.util.LinkedHashMap;
import java.util.Map;

public final class h_2 {
    public final Map<Integer, LinkedHashMap<Object, Object>> a;

    public h_2(Map<Integer, LinkedHashMap<Object, Object>> rules) {
        this.a = rules;
    }
}
