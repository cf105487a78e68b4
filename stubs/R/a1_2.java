// Stand-in for an obfuscated CameraX class (R.a1_2): the surfaces b.d and e it keeps.
package R;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class a1_2 {
    public final Surfaces b = new Surfaces();
    public final Set<Object> e = Collections.synchronizedSet(new HashSet<>());

    public static class Surfaces {
        public final Set<Object> d = Collections.synchronizedSet(new HashSet<>());
    }
}
