// Stand-in for androidx.core's ContextCompat: each helper hands on to the Context API that
// android-all holds.
package androidx.core.content;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.concurrent.Executor;

public final class ContextCompat {
    private ContextCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        // There is no null check here, whereas androidx.core throws NullPointerException for a
        // null permission.
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }

    public static void startForegroundService(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= 26) context.startForegroundService(intent);
        else context.startService(intent);
    }
}
