package app.camera;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The "app_update" notification channel that the self-update notices are posted on.
 */
public final class NotificationChannelHelper {
    public static final String CHANNEL_ID = "app_update";

    private NotificationChannelHelper() {
    }

    /** The channel when it was already created, else null. */
    public static NotificationChannel findChannel(NotificationManager manager) {
        return manager.getNotificationChannel(CHANNEL_ID);
    }

    public static NotificationChannel createChannel() {
        return new NotificationChannel(CHANNEL_ID, "Pembaruan aplikasi", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void configureChannel(NotificationChannel channel) {
        channel.setDescription("Status unduhan dan pemasangan pembaruan aplikasi");
        channel.setShowBadge(false);
    }
}
