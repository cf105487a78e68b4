// Stand-in for an obfuscated CameraX class (R.M0_2): a mutable option map of a use-case config.
package R;

import java.util.HashMap;
import java.util.Map;

public class M0_2 {
    final Map<Object, Object> options = new HashMap<>();

    /** The value of the option, or the default when it is not set. */
    public Object a(Object option, Object defaultValue) {
        return options.containsKey(option) ? options.get(option) : defaultValue;
    }

    /** Sets the option. */
    public void y(Object option, Object value) {
        options.put(option, value);
    }
}
