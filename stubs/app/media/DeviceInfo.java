// Stand-in for the media library's device-info holder; read for its class initialisation.
package app.media;

import android.os.Build;

public final class DeviceInfo {
    private DeviceInfo() {}

    public static final String summary =
            Build.MANUFACTURER + ", " + Build.MODEL + ", " + Build.VERSION.SDK_INT;
}
