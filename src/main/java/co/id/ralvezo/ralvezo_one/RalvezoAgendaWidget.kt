/*
 * Lists today's meetings from the cached "agenda_json" array. Entries need a positive "at" time in
 * milliseconds that falls between fifteen minutes ago and the endOfDay bound. The kept meetings
 * are sorted by time. The earliest one feeds the header's "berikutnya" text, and the whole list
 * becomes rows that all open "/meet". The empty-state view appears only on tall enough cards.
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

class RalvezoAgendaWidget : BaseWidgetProvider() {

    override fun buildRemoteViews(
        context: Context,
        prefs: SharedPreferences,
        width: Float,
        height: Float,
        appWidgetId: Int,
    ): RemoteViews {
        val gate = WidgetUtils.getGate(prefs, listOf("meet"))
        if (gate != SyncState.OK) return WidgetUtils.buildGateView(context, gate, "Jadwal meeting")

        val now = System.currentTimeMillis()
        // This value is the exclusive upper bound: any time equal to or past it is skipped below.
        val endOfDay = WidgetUtils.getStartOfDayMillis(1)
        val widgetMeetings = ArrayList<Pair<Long, String>>()

        // Ambil meeting hari ini dari cache: mulai 15 menit lalu hingga akhir hari.
        val meetJson = WidgetUtils.getJsonArray(prefs, "agenda_json")
        for (i in 0 until meetJson.length()) {
            val obj = meetJson.optJSONObject(i) ?: continue
            val time = obj.optLong("at", 0L)
            if (time <= 0L) continue
            // 15 * 60_000 is 900000 ms, so at 10:00 a meeting at 09:50 stays and one at 09:40 is
            // dropped.
            if (time < now - 15 * 60_000L) continue // Sisakan toleransi lima belas menit untuk meeting yang baru mulai.
            if (time >= endOfDay) continue // Agenda besok tidak mengganggu ringkasan hari ini.
            widgetMeetings.add(Pair(time, obj.optString("t", "Meeting")))
        }

        // After sorting, firstOrNull is the earliest kept meeting, which may have started up to
        // fifteen minutes ago.
        if (widgetMeetings.size > 1) widgetMeetings.sortBy { it.first }

        val views = RemoteViews(context.packageName, R.layout.widget_agenda)
        // Below 160 the header meta is dropped and 78 instead of 96 is passed to
        // computeSizeBucket.
        val isCompact = height < 160f

        val next = widgetMeetings.firstOrNull()
        WidgetUtils.bindHeader(
            views,
            title = "JADWAL HARI INI",
            subtitle = when {
                widgetMeetings.isEmpty() -> "Kosong"
                widgetMeetings.size == 1 -> "1 meeting"
                else -> "${widgetMeetings.size} meeting"
            },
            meta = when {
                isCompact -> null
                next == null -> WidgetUtils.getTodayLabel()
                else -> "${WidgetUtils.getTodayLabel()} · berikutnya ${WidgetUtils.formatTime(next.first)}"
            },
            countAccent = 0
        )

        // Each row shows the formatted start time as its lead and the title "t", which defaults to
        // "Meeting".
        val rows = widgetMeetings.map { ShortcutRow(WidgetUtils.formatTime(it.first), it.second, route = "/meet") }
        WidgetUtils.fillItemRows(
            context, views, rows,
            WidgetUtils.computeSizeBucket(height, if (isCompact) 78f else 96f),
        )

        // Empty state hanya tampil bila tinggi kartu cukup.
        views.setViewVisibility(R.id.widget_empty, if (widgetMeetings.isEmpty() && height >= 140f) View.VISIBLE else View.GONE)

        // Padding applies from a height of 220, a lower threshold than the 240 used by the
        // announcement and calendar cards.
        WidgetUtils.bindUpdatedText(prefs, views, padded = height >= 220f, keyUpdatedText = "updated")
        views.setOnClickPendingIntent(
            android.R.id.background,
            WidgetUtils.createLaunchPendingIntent(context, "/meet")
        )
        return views
    }
}
