/*
 * Turns the cached "ann_json" array into list rows. Each row is labelled Wajib in red for
 * mandatory entries or Info in the success color, with a relative age as its subtitle. The
 * "ann_pending" count of unread mandatory items ranks first for the header subtitle and is also
 * passed as countAccent. Rows keep the cached order, so the header's "Terakhir" age is taken from
 * the first cached entry.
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
import java.util.Date

class RalvezoAnnounceWidget : BaseWidgetProvider() {

    override fun buildRemoteViews(
        context: Context,
        prefs: SharedPreferences,
        width: Float,
        height: Float,
        appWidgetId: Int,
    ): RemoteViews {
        val gate = WidgetUtils.getGate(prefs, listOf("announcements"))
        if (gate != SyncState.OK) return WidgetUtils.buildGateView(context, gate, "Pengumuman")

        val announcements = WidgetUtils.getJsonArray(prefs, "ann_json")
        val pendingMandatory = WidgetUtils.getIntPref(prefs, "ann_pending")
        val items = ArrayList<ShortcutRow>()
        for (i in 0 until announcements.length()) {
            val o = announcements.optJSONObject(i) ?: continue
            val mandatory = o.optBoolean("m", false)
            val createdAt = o.optLong("at", 0L)
            // Umur pengumuman dalam bentuk relatif; lebih dari seminggu memakai tanggal.
            val age: String = if (createdAt <= 0L) {
                ""
            } else {
                // The division rounds down, and a createdAt in the future gives negative minutes,
                // which read "baru saja". For example, 90 minutes gives "1 jam lalu", 1500 gives
                // "kemarin", 4320 gives "3 hari lalu", and 10080 or more (seven days) switches to
                // a "d MMM" date.
                val minutes = (System.currentTimeMillis() - createdAt) / 60_000L
                when {
                    minutes < 1L -> "baru saja"
                    minutes < 60L -> "$minutes mnt lalu"
                    minutes < 1440L -> "${minutes / 60} jam lalu"
                    minutes < 2880L -> "kemarin"
                    minutes < 10080L -> "${minutes / 1440} hari lalu"
                    else -> SimpleDateFormat("d MMM", WidgetUtils.indonesiaLocale).format(Date(createdAt))
                }
            }
            items.add(
                ShortcutRow(
                    lead = if (mandatory) "Wajib" else "Info",
                    title = o.optString("t", "Pengumuman"),
                    sub = age,
                    route = "/announcements",
                    leadColor = context.getColor(if (mandatory) R.color.ralvezo_red else R.color.ralvezo_success),
                ),
            )
        }

        val views = RemoteViews(context.packageName, R.layout.widget_announce)
        val isCompact = height < 160f

        WidgetUtils.bindHeader(
            views,
            title = "PENGUMUMAN",
            subtitle = when {
                // The subtitle checks, in order, pending mandatory items, an empty list, and a
                // compact card, which shows the first title.
                pendingMandatory > 0 -> "$pendingMandatory wajib dibaca"
                items.isEmpty() -> "Belum ada"
                isCompact -> items.first().title
                else -> "Terbaru"
            },
            meta = when {
                // The meta uses the first row's age only when that age is not empty, since entries
                // without "at" have an empty age; otherwise it falls back to the fixed text.
                isCompact -> null
                else -> items.firstOrNull()?.sub?.takeIf(String::isNotEmpty)
                    ?.let { "Terakhir $it" } ?: "Info resmi RALVEZO"
            },
            countAccent = pendingMandatory
        )

        WidgetUtils.fillItemRows(
            context, views, items,
            WidgetUtils.computeSizeBucket(height, if (isCompact) 78f else 96f),
            wide = width >= 220f
        )

        // The empty state needs a height of 140 or more, like the other list cards.
        views.setViewVisibility(R.id.widget_empty, if (items.isEmpty() && height >= 140f) View.VISIBLE else View.GONE)
        WidgetUtils.bindUpdatedText(prefs, views, padded = height >= 240f, keyUpdatedText = "updated")
        views.setOnClickPendingIntent(android.R.id.background, WidgetUtils.createLaunchPendingIntent(context, "/announcements"))
        return views
    }
}
