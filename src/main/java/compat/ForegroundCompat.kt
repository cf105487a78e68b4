package compat

import android.app.Notification
import android.app.Service

/** Puts RalvezoForegroundService in the foreground with one mask of service types. */
object ForegroundCompat {
    const val NOTIFICATION_ID = 4711

    fun startForeground(service: Service, notification: Notification, typeMask: Int) {
        service.startForeground(NOTIFICATION_ID, notification, typeMask)
    }
}
