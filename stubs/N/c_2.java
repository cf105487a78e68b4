// Stand-in for an obfuscated CameraX class (N.c_2): a group of camera features.
package N;

import java.util.Set;

public class c_2 {
    public final Set<M.a_2> a;

    public c_2(Set<M.a_2> features) {
        this.a = features;
    }

    @Override
    public String toString() {
        return "FeatureGroup" + a;
    }
}
