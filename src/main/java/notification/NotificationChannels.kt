package notification

import android.app.NotificationChannel
import android.app.NotificationManager

/** The notification channel of RalvezoForegroundService's ongoing notification. */
object NotificationChannels {
    const val ONGOING = "ralvezo_ongoing"

    /** Nothing has to happen before the channel is made; kept for the service's call order. */
    fun prepare() {
    }

    fun create(): NotificationChannel =
        NotificationChannel(ONGOING, "Layanan berjalan", NotificationManager.IMPORTANCE_LOW).apply {
            setShowBadge(false)
        }
}
