/*
 * Static wrappers around Android calls: building a low-importance notification channel with fixed
 * id, name and description strings, hiding its badge, making a picture-in-picture params builder,
 * and starting a foreground service from MainActivity.
 */
package app.ralvezo.worker;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PictureInPictureParams;
import android.content.Intent;

import co.id.ralvezo.ralvezo_one.MainActivity;

public abstract class CallNotificationHelper {
    public static NotificationChannel createChannel() {
        // Notifications must name this id string to be posted on the channel.
        return new NotificationChannel("ralvezo_recorder", "Perekam rapat", NotificationManager.IMPORTANCE_LOW);
    }

    public static PictureInPictureParams.Builder createPipParamsBuilder() {
        return new PictureInPictureParams.Builder();
    }

    public static void disableBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static void setChannelDescription(NotificationChannel channel) {
        channel.setDescription("Tampil selama rapat direkam");
    }

    public static void startForegroundService(MainActivity activity, Intent intent) {
        activity.startForegroundService(intent);
    }
}
