// Stand-in for an obfuscated CameraX class (L.D0_2): a session config (use cases e, required features g).
package L;

import java.util.List;
import java.util.Set;

public class D0_2 {
    public final List<m1_2> e;
    public final Set<M.a_2> g;

    public D0_2(List<m1_2> useCases, Set<M.a_2> features) {
        this.e = useCases;
        this.g = features;
    }
}
