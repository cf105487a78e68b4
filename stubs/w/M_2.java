// Stand-in for an obfuscated CameraX session-config builder (w.M_2): a(surface) adds a surface to it.
package w;

import java.util.ArrayList;
import java.util.List;

public class M_2 {
    public final List<Object> surfaces = new ArrayList<>();

    public void a(Object surface) {
        synchronized (surfaces) {
            if (!surfaces.contains(surface)) surfaces.add(surface);
        }
    }
}
