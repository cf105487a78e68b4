/*
 * Builds the attendance home-screen card from cached preferences. After the sync gate passes, it
 * picks a compact or full layout by height and checks whether the saved attendance data belongs to
 * today. It then derives the title, subtitle and button label from the stored state, where "na"
 * outranks everything else. Tapping the card opens the attendance screen, while the button opens
 * the clock route unless the state is "done" or "na".
 */
package co.id.ralvezo.ralvezo_one

import app.ralvezo.worker.BaseWidgetProvider
import app.ralvezo.worker.SyncState
import app.ralvezo.worker.WidgetUtils
import android.content.Context
import android.content.SharedPreferences
import android.util.SizeF
import android.widget.RemoteViews

class RalvezoAbsenWidget : BaseWidgetProvider() {

    // Ukuran yang didukung beserta ukuran bawaan widget absensi.
    val absenSizes = listOf(
        SizeF(110f, 50f),
        SizeF(180f, 50f),
        SizeF(110f, 110f),
        SizeF(180f, 160f)
    )
    val absenDefaultSize = SizeF(150f, 150f)

    /**
     * These overrides hand the four sizes and the 150x150 default above to the base class.
     */
    override val sizes: List<SizeF> get() = absenSizes
    override val defaultSize: SizeF get() = absenDefaultSize

    override fun buildRemoteViews(
        context: Context,
        prefs: SharedPreferences,
        width: Float,
        height: Float,
        appWidgetId: Int,
    ): RemoteViews {
        val gate = WidgetUtils.getGate(prefs, listOf("absensi"))
        if (gate != SyncState.OK) return WidgetUtils.buildGateView(context, gate, "Absensi")

        // A height below 100 selects the compact layout, so the 110x50 and 180x50 sizes are
        // compact while 110x110 and 180x160 use the full layout.
        val compact = height < 100f
        val layoutRes = if (compact) R.layout.widget_absen_compact else R.layout.widget_absen
        val views = RemoteViews(context.packageName, layoutRes)
        // A stale att_day makes absenState fall back to "none", so yesterday's "in" never shows
        // "Absen pulang" today.
        val savedToday = WidgetUtils.getStringOrDefault(prefs, "att_day", "") == WidgetUtils.getTodayDate()
        
        val absenState = if (savedToday) WidgetUtils.getStringOrDefault(prefs, "att_state", "none") else "none"
        // na reads att_state without the day check, so a stored "na" applies on any day.
        val na = WidgetUtils.getStringOrDefault(prefs, "att_state", "") == "na"
        
        val title = when {
            na -> "Absensi"
            !savedToday -> "Belum masuk"
            else -> WidgetUtils.getStringOrDefault(prefs, "att_title", "Absensi")
        }
        
        views.setTextViewText(R.id.widget_kicker, "ABSENSI")
        views.setTextViewText(R.id.widget_title, title)
        views.setTextViewText(
            R.id.widget_sub,
            when {
                na -> "Akun absensi belum terhubung"
                !savedToday -> "Ketuk untuk absen masuk"
                else -> WidgetUtils.getStringOrDefault(prefs, "att_sub", "")
            }
        )
        if (!compact) {
            // Titles longer than 12 characters drop to 19sp; "Belum masuk" has 11 characters and
            // stays at 24sp.
            views.setTextViewTextSize(R.id.widget_title, android.util.TypedValue.COMPLEX_UNIT_SP, if (title.length > 12) 19f else 24f)
        }

        // Label tombol dipersingkat pada kartu pendek yang sempit.
        val narrow = compact && width < 170f
        // The label comes from the state: "none" shows Masuk, "in" shows Pulang, and any other
        // value, such as "done", shows Riwayat.
        views.setTextViewText(R.id.widget_time, if (na) "Buka" else when {
            absenState == "none" -> if (narrow) "Masuk" else "Absen masuk"
            absenState == "in" -> if (narrow) "Pulang" else "Absen pulang"
            else -> "Riwayat"
        })

        val primaryPi = WidgetUtils.createLaunchPendingIntent(context, "/absensi")
        val actionPi = WidgetUtils.createLaunchPendingIntent(
            context,
            if (absenState == "done" || na) "/absensi" else "/absensi/clock"
        )
        views.setOnClickPendingIntent(android.R.id.background, primaryPi)
        views.setOnClickPendingIntent(R.id.widget_time, actionPi)

        return views
    }
}
