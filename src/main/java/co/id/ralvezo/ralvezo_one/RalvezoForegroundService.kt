/*
 * Runs a foreground service whose ongoing notification takes its title and text from Intent
 * extras, with defaults when they are absent. Requested service types are first passed through
 * WidgetRows.filterPermissions. On Q and later, the service tries a series of progressively
 * narrower type masks, stops at the first one startForeground accepts, and logs each rejection. If
 * none is accepted, it starts without a type and stops itself. The service never binds and returns
 * START_NOT_STICKY.
 */
package co.id.ralvezo.ralvezo_one

import app.ralvezo.worker.WidgetRows
import notification.NotificationChannels
import compat.ForegroundCompat
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat

/**
 * Service foreground; judul, teks, dan tipe layanan diambil dari extras Intent.
 */
class RalvezoForegroundService : Service() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val title   = intent?.getStringExtra("title")   ?: "Ralvezo One"
        val text    = intent?.getStringExtra("text")    ?: "Sedang berjalan"
        // When no "types" extra is given, only "microphone" is requested.
        val types   = intent?.getStringArrayListExtra("types") ?: arrayListOf("microphone")

        // Despite its name, mask is a list of type names; later steps filter it by name.
        val mask = WidgetRows.filterPermissions(this, types)

        val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Buat kanal notifikasi sebelum promote ke foreground.
            NotificationChannels.prepare()
            nm.createNotificationChannel(NotificationChannels.create())
        }

        val launch = packageManager.getLaunchIntentForPackage(packageName)
        val pi = PendingIntent.getActivity(
            this, 0, launch,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )

        // The notification is built for channel id "ralvezo_ongoing" and opens the app's launch
        // activity when tapped.
        val notif = NotificationCompat.Builder(this, "ralvezo_ongoing").apply {
            setContentTitle(title)
            setContentText(text)
            setSmallIcon(R.drawable.ic_notification)
            setOngoing(true)
            setContentIntent(pi)
            setCategory(Notification.CATEGORY_SERVICE)
        }.build()

        // With mask [camera, microphone] the attempts are [camera, microphone], [microphone], []
        // and [microphone].
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Coba semua tipe dulu, lalu tanpa kamera, lalu hanya satu tipe.
            val attempts = listOf(
                mask,
                mask.filter { it != "camera" },
                mask.filter { it == "mediaProjection" },
                mask.filter { it == "microphone" },
            )
            // Each candidate is ORed into an int flag. Zero results are dropped and duplicates
            // merged, so the example above leaves camera|microphone, then microphone. On Q itself,
            // camera and microphone map to 0, so only mediaProjection can produce a flag.
            val masks = attempts.map { candidate ->
                candidate.fold(0) { acc, p ->
                    acc or when (p) {
                        "mediaProjection" -> ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION
                        "camera"          -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA else 0
                        "microphone"      -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE else 0
                        else              -> 0
                    }
                }
            }.filter { it != 0 }.distinct()
            // The first mask that startForeground accepts returns at once; a rejected mask is
            // logged and the next one is tried.
            for (m in masks) {
                try {
                    ForegroundCompat.startForeground(this, notif, m)
                    return START_NOT_STICKY
                } catch (e: Exception) {
                    Log.w("RalvezoFgs", "startForeground(mask=$m) ditolak: ${e.message}")
                }
            }
            // Bila semua tipe ditolak, tetap panggil startForeground tanpa tipe lalu hentikan service.
            try { startForeground(4711, notif) } catch (e: Exception) { }
            stopSelf()
        } else {
            // Before Q, foreground types do not apply, so an untyped start is the only attempt.
            startForeground(4711, notif)
        }
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
