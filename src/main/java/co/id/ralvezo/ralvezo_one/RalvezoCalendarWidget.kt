/*
 * Shows calendar entries from the cached "cal_json" array that fall on today or later. Each
 * entry's "d" string is compared with today's date. Its kind "k" is mapped to a dot color and a
 * label, and its date is shown as "Hari ini" or "d MMM". The header comes from "cal_next" and
 * "cal_next_days". Each row opens "/calendar" with its own date as the query.
 */
package co.id.ralvezo.ralvezo_one

import app.ralvezo.worker.BaseWidgetProvider
import app.ralvezo.worker.SyncState
import app.ralvezo.worker.ShortcutRow
import app.ralvezo.worker.WidgetUtils
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.RemoteViews
import java.text.SimpleDateFormat
import java.util.Locale

class RalvezoCalendarWidget : BaseWidgetProvider() {

    /**
     * This parser only reads the cached "d" strings back into dates for reformatting.
     */
    val dfIn = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val id = Locale("id", "ID")

    override fun buildRemoteViews(
        context: Context,
        prefs: SharedPreferences,
        width: Float,
        height: Float,
        appWidgetId: Int,
    ): RemoteViews {
        val gate = WidgetUtils.getGate(prefs, listOf("calendar"))
        if (gate != SyncState.OK) return WidgetUtils.buildGateView(context, gate, "Kalender")

        val today = WidgetUtils.getTodayDate()
        // Entri mulai hari ini; jenis entri dipetakan ke warna titik dan label.
        val cal = WidgetUtils.getJsonArray(prefs, "cal_json")
        val items = ArrayList<ShortcutRow>()
        for (i in 0 until cal.length()) {
            val o = cal.optJSONObject(i) ?: continue
            val ds = o.optString("d")
            // The comparison is between strings, so it matches date order only when both sides use
            // the same zero-padded yyyy-MM-dd form, where month "09" sorts before "10".
            if (ds.isEmpty() || ds < today) continue
            val kind = o.optString("k")
            // When parse throws or returns null, the !! throws too, and both cases are caught so
            // the raw string is shown.
            val pretty: String = try { SimpleDateFormat("d MMM", id).format(dfIn.parse(ds)!!) } catch (e: Exception) { ds }
            // Only "libur", "cuti" and "cuti_bersama" get their own colors; every other kind,
            // including "libur_perusahaan" and "meeting", gets blue.
            val dot = when (kind) {
                "libur" -> R.color.calendar_libur
                "cuti" -> R.color.ralvezo_success
                "cuti_bersama" -> R.color.calendar_cuti
                else -> R.color.ralvezo_blue
            }
            // For unknown kinds the label falls back to the entry's "s" field, which may be empty.
            val label = when (kind) {
                "libur" -> "Libur nasional"
                "libur_perusahaan" -> "Libur perusahaan"
                "cuti_bersama" -> "Cuti bersama"
                "cuti" -> "Cuti saya"
                "meeting" -> "Meeting"
                "tugas" -> "Tugas"
                "acara" -> "Acara"
                "ulang_tahun" -> "Ulang tahun"
                else -> o.optString("s")
            }
            // Only today's date is replaced by "Hari ini", since past dates were skipped above.
            val dateLabel = if (ds == today) "Hari ini" else pretty
            items.add(
                ShortcutRow(
                    dateLabel,
                    o.optString("t", "Agenda"),
                    label,
                    route = "/calendar?date=$ds",
                    leadColor = context.getColor(dot),
                )
            )
        }

        val nextLabel = WidgetUtils.getStringOrDefault(prefs, "cal_next", "")
        val nextDays = WidgetUtils.getIntPref(prefs, "cal_next_days")

        val views = RemoteViews(context.packageName, R.layout.widget_calendar)
        val isCompact = height < 160f

        WidgetUtils.bindHeader(
            views,
            title = "KALENDER & LIBUR",
            subtitle = when {
                nextLabel.isEmpty() -> "Kalender"
                else -> nextLabel
            },
            meta = when {
                // The meta is hidden on compact cards or when there is no next label; otherwise 0
                // gives "Hari ini", 1 gives "Besok", and 5 gives "5 hari lagi".
                isCompact || nextLabel.isEmpty() -> null
                nextDays == 0 -> "Hari ini"
                nextDays == 1 -> "Besok"
                else -> "$nextDays hari lagi"
            },
            countAccent = 0
        )

        WidgetUtils.fillItemRows(
            context, views, items,
            WidgetUtils.computeSizeBucket(height, if (isCompact) 78f else 96f),
            wide = width >= 220f
        )

        views.setViewVisibility(R.id.widget_empty, if (items.isEmpty() && height >= 140f) View.VISIBLE else View.GONE)
        // This card reads its update time from "cal_updated", not the "updated" key used by the
        // other cards.
        WidgetUtils.bindUpdatedText(prefs, views, padded = height >= 240f, keyUpdatedText = "cal_updated")
        views.setOnClickPendingIntent(android.R.id.background, WidgetUtils.createLaunchPendingIntent(context, "/calendar"))
        return views
    }
}
