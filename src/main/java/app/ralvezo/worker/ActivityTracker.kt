/*
 * Holds the shared state of activity tracking (context, pending intent, receiver and event sink)
 * and tears the subscription down in release.
 */
package app.ralvezo.worker

import android.app.PendingIntent
import android.content.Context
import com.google.android.gms.location.ActivityRecognition
import io.flutter.plugin.common.EventChannel

object ActivityTracker {
    var context: Context? = null
    var pendingIntent: PendingIntent? = null
    var activityReceiver: ActivityReceiver? = null
    @JvmField var eventSink: EventChannel.EventSink? = null

    /**
     * Does nothing until context is set. Each step swallows its own failure so later steps still
     * run, and context and eventSink are left as they were.
     */
    fun release() {
        val c = context ?: return
        val pi = pendingIntent
        if (pi != null) {
            try {
                ActivityRecognition.getClient(c).removeActivityUpdates(pi)
            } catch (e: Throwable) {
            }
            pi.cancel()
        }
        pendingIntent = null
        activityReceiver?.let {
            try {
                c.unregisterReceiver(it)
            } catch (e: Throwable) {
            }
        }
        activityReceiver = null
    }
}
