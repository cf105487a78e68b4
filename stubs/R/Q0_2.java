// Stand-in for an obfuscated CameraX helper (R.Q0_2): makes a read-only copy of a mutable config.
package R;

import java.util.Collections;
import java.util.HashMap;

public final class Q0_2 {
    private Q0_2() {}

    public static Object u(M0_2 config) {
        return Collections.unmodifiableMap(new HashMap<>(config.options));
    }
}
