// Stand-in for androidx's activity recreator: the main handler, and the reflective handles for
// pre-28 relaunching (looked up once; null where the platform lacks them).
package app.recreate;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ActivityRecreateHelper {
    private ActivityRecreateHelper() {}

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Method relaunchMethod = null;
    public static final Method stopWithReasonMethod = null;
    public static final Method stopMethod = null;
    public static final Field tokenField = field("mToken");
    public static final Field activityThreadField = field("mMainThread");

    private static Field field(String name) {
        try {
            Field f = Activity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (Throwable t) {
            return null;
        }
    }
}
