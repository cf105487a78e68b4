// Stand-in for androidx.core's NotificationManagerCompat (R8-renamed L0.M_2): hands on to
// android.app.NotificationManager.
package L0;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public final class M_2 {
    public final NotificationManager b;

    public M_2(Context context) {
        this.b = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** cancel(id, tag) */
    public void b(int id, String tag) {
        b.cancel(tag, id);
    }

    /** notify(tag, id, notification) */
    public void d(String tag, int id, Notification notification) {
        b.notify(tag, id, notification);
    }
}
