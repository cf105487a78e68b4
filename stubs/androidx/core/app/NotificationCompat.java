// Stand-in for androidx.core's NotificationCompat: its Builder hands each setting on to the
// platform Notification.Builder, so build() returns a real notification.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.os.Build;

public final class NotificationCompat {
    public static final String CATEGORY_SERVICE = Notification.CATEGORY_SERVICE;
    public static final int FOREGROUND_SERVICE_IMMEDIATE = 1;

    private NotificationCompat() {
    }

    public static class Builder {
        private final Notification.Builder builder;

        public Builder(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        public Builder setOnlyAlertOnce(boolean onlyAlertOnce) {
            builder.setOnlyAlertOnce(onlyAlertOnce);
            return this;
        }

        public Builder setForegroundServiceBehavior(int behavior) {
            if (Build.VERSION.SDK_INT >= 31) builder.setForegroundServiceBehavior(behavior);
            return this;
        }

        public Builder setCategory(String category) {
            builder.setCategory(category);
            return this;
        }

        /** Silent: no sound or vibration, as the platform's default-less notification. */
        public Builder setSilent(boolean silent) {
            // A later call with false does not undo an earlier true here, whereas androidx.core's
            // builder keeps only the last value given.
            if (silent) builder.setDefaults(0).setSound(null, (android.media.AudioAttributes) null).setVibrate(null);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Builder setUsesChronometer(boolean uses) {
            builder.setUsesChronometer(uses);
            return this;
        }

        public Builder setWhen(long when) {
            builder.setWhen(when);
            return this;
        }

        public Builder setShowWhen(boolean show) {
            builder.setShowWhen(show);
            return this;
        }

        public Builder addAction(int icon, CharSequence title, PendingIntent intent) {
            builder.addAction(new Notification.Action.Builder(
                    icon == 0 ? null : Icon.createWithResource("", icon), title, intent).build());
            return this;
        }

        public Notification build() {
            return builder.build();
        }
    }
}
