// Stand-in for CameraX's DeviceQuirks (R8-renamed n0.a_2): a holds the device's quirks, b returns the
// one of a class or null. The stand-in device has no quirks.
package n0;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class a_2 {
    public static final a_2 a = new a_2();

    private final List<Object> quirks = new CopyOnWriteArrayList<>();

    public Object b(Class<?> quirkClass) {
        for (Object quirk : quirks) {
            if (quirkClass.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
