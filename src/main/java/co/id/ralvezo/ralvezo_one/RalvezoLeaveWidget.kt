/*
 * Shows the leave balance widget. Once the "leave" gate passes, it reads the available, used and
 * pending values, which are stored as strings, and turns the leave_req_json array into tinted rows
 * below the header when the widget is tall enough. The action button opens a new leave request and
 * the background opens the leave page. The button label is shortened on narrow widgets.
 */
package co.id.ralvezo.ralvezo_one

import android.content.Context
import android.content.SharedPreferences
import android.util.SizeF
import android.view.View
import android.widget.RemoteViews
import app.ralvezo.worker.BaseWidgetProvider
import app.ralvezo.worker.ShortcutRow
import app.ralvezo.worker.SyncState
import app.ralvezo.worker.WidgetUtils

/** Saldo cuti + antrean pengajuan. */
class RalvezoLeaveWidget : BaseWidgetProvider() {
    override val sizes = listOf(SizeF(110f, 110f), SizeF(180f, 150f), SizeF(180f, 240f), SizeF(250f, 280f))
    override val defaultSize = SizeF(150f, 150f)

    override fun buildRemoteViews(
        context: Context,
        prefs: SharedPreferences,
        widthDp: Float,
        heightDp: Float,
        appWidgetId: Int,
    ): RemoteViews {
        val gate = WidgetUtils.getGate(prefs, listOf("leave"))
        if (gate != SyncState.OK) return WidgetUtils.buildGateView(context, gate, "Cuti & izin")
        val views = RemoteViews(context.packageName, R.layout.widget_leave)

        val avail = WidgetUtils.getStringOrDefault(prefs, "leave_avail", "")
        // An empty used value becomes "0", so the subtitle never shows a blank count.
        val used = WidgetUtils.getStringOrDefault(prefs, "leave_used", "").ifEmpty { "0" }
        val pending = WidgetUtils.getStringOrDefault(prefs, "leave_pending", "")

        views.setTextViewText(R.id.widgetLabel, "SALDO CUTI")
        views.setTextViewText(R.id.widgetTitle, if (avail.isEmpty()) "—" else "$avail hari")
        views.setTextViewText(
            R.id.widgetSub,
            when {
                // An empty balance means nothing has loaded yet, and it is checked before pending.
                // A pending value of "0" is treated the same as no pending requests.
                avail.isEmpty() -> "Buka aplikasi untuk memuat"
                pending.isNotEmpty() && pending != "0" -> "Terpakai $used · diproses $pending"
                else -> "Terpakai $used hari"
            },
        )

        val requests = WidgetUtils.getJsonArray(prefs, "leave_req_json")
        val items = ArrayList<ShortcutRow>()
        for (i in 0 until requests.length()) {
            // Entries that are not JSON objects are skipped rather than shown as blank rows.
            val o = requests.optJSONObject(i) ?: continue
            // Nada baris menentukan warna ikon.
            val tint = context.getColor(
                when (o.optString("tone")) {
                    "ok" -> R.color.widget_success
                    "bad" -> R.color.widget_error
                    "warn" -> R.color.widget_warning
                    else -> R.color.widget_text_muted
                },
            )
            items.add(
                ShortcutRow(
                    lead = o.optString("st"),
                    title = o.optString("t"),
                    route = o.optString("r", "/office/leave").ifEmpty { "/office/leave" },
                    leadColor = tint,
                ),
            )
        }
        // The bucket comes from height: the 280 dp size gives 2, the 240 dp size gives 1, and the
        // 150 dp default gives 0, which also hides widgetItemC below.
        val bucket = if (heightDp >= 270f) 2 else if (heightDp >= 230f) 1 else 0
        WidgetUtils.fillItemRows(context, views, items, bucket, false)
        // Tampil hanya bila ada baris dan tinggi cukup.
        views.setViewVisibility(R.id.widgetItemC, if (bucket > 0 && items.isNotEmpty()) View.VISIBLE else View.GONE)

        // Below 140 dp wide the short label is used, so the 110 dp size shows "Ajukan".
        views.setTextViewText(R.id.widgetAction, if (widthDp < 140f) "Ajukan" else "Ajukan cuti")
        views.setViewVisibility(R.id.widgetAction, if (heightDp >= 130f) View.VISIBLE else View.GONE)
        views.setOnClickPendingIntent(R.id.widgetAction, WidgetUtils.createLaunchPendingIntent(context, "/office/requests/new?kind=cuti"))
        views.setOnClickPendingIntent(android.R.id.background, WidgetUtils.createLaunchPendingIntent(context, "/office/leave"))
        return views
    }
}
