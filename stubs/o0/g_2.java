// Stand-in for an obfuscated CameraX encoder-rule set under construction (o0.g_2): rules per key.
package o0;

import java.util.LinkedHashMap;
import java.util.Map;

public final class g_2 {
    public final Map<Integer, LinkedHashMap<Object, Object>> a = new LinkedHashMap<>();
}
