// Stand-in for androidx.core's NotificationCompat.Builder (R8-renamed L0.l_2): K is the notification
// holding icon and flags, e the title, f the text, g the content intent, x the category. b() builds
// the notification through android.app.Notification.Builder.
package L0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class l_2 {
    private final Context context;
    private final String channelId;
    private k style;
    public final Notification K = new Notification();
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public String x;

    public l_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        K.when = System.currentTimeMillis();
    }

    /** Caps a text at 5120 characters, as NotificationCompat does. */
    public static CharSequence c(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    /** setStyle */
    public void h(k style) {
        this.style = style;
    }

    /** setFlag */
    public void e(int mask, boolean on) {
        K.flags = on ? K.flags | mask : K.flags & ~mask;
    }

    /** build */
    public Notification b() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(K.icon)
                .setWhen(K.when)
                .setContentTitle(e)
                .setContentText(f)
                .setContentIntent(g)
                .setCategory(x);
        if (style != null) builder.setStyle(new Notification.BigTextStyle().bigText(style.e));
        Notification notification = builder.build();
        notification.flags |= K.flags;
        return notification;
    }
}
