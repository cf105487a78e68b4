/*
 * Renders the tender radar from tender_json. Each object becomes a row whose lead shows the score
 * and whose lead color grades it, and the row routes to the tender's own page when an id is
 * present. The header reports new opportunities from tender_new, and the background opens the
 * tender list. Unlike the other gates in these files, getGate is called here with
 * showWhenKeyMissing = true.
 */
package co.id.ralvezo.ralvezo_one

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.RemoteViews
import app.ralvezo.worker.BaseWidgetProvider
import app.ralvezo.worker.ShortcutRow
import app.ralvezo.worker.SyncState
import app.ralvezo.worker.WidgetUtils

/**
 * Radar Tender.
 *
 * Sumber data: "tender_json" — objek {id, t, dl, sc}. Skor (sc) menentukan warna baris.
 */
class RalvezoTenderWidget : BaseWidgetProvider() {

  override fun buildRemoteViews(
    context: Context,
    prefs: SharedPreferences,
    widthDp: Float,
    heightDp: Float,
    appWidgetId: Int,
  ): RemoteViews {
    val state = WidgetUtils.getGate(prefs, listOf("tender_radar"), showWhenKeyMissing = true)
      if (state != SyncState.OK) {
        return WidgetUtils.buildGateView(context, state, "Radar Tender")
      }

      val items = WidgetUtils.getJsonArray(prefs, "tender_json").let { a ->
        (0 until a.length()).mapNotNull { i ->
          val o = a.optJSONObject(i) ?: return@mapNotNull null
          // A missing score reads as -1, which shows as a bullet and is colored neutral.
          val sc = o.optInt("sc", -1)
          ShortcutRow(
            lead = if (sc >= 0) sc.toString() else "•",
            title = o.optString("t", "Tender"),
            sub = o.optString("dl"),
            route = o.optString("id").let { id -> if (id.isEmpty()) "/insights/tenders" else "/insights/tenders/$id" },
            // Skor menentukan warna.
            leadColor = context.getColor(
              when {
                // Thresholds are checked from high to low: a score of 85 is success, 70 is
                // warning, and 59 or -1 is neutral.
                sc >= 80 -> R.color.widget_success
                sc >= 60 -> R.color.widget_warning
                else -> R.color.widget_neutral
              },
            ),
          )
        }
      }

      val newCount = WidgetUtils.getIntPref(prefs, "tender_new")

      val views = RemoteViews(context.packageName, R.layout.widget_tender)
      val compact = heightDp < 160f
      // A positive new count wins. With none new, the text tells an empty list apart from a list
      // that already has open rows.
      val sub = if (newCount > 0) "$newCount peluang baru"
                else if (items.isEmpty()) "Belum ada peluang" else "Peluang terbuka"
      val supporting = if (compact) {
        null
      } else {
        "LPSE & SiRUP yang cocok"
      }
      WidgetUtils.bindHeader(views, "RADAR TENDER", sub, supporting, countAccent = 0)

      WidgetUtils.fillItemRows(
        context,
        views,
        items,
        WidgetUtils.computeSizeBucket(heightDp, if (compact) 78f else 96f),
        widthDp >= 220f,
      )
      // The empty message appears only when there are no rows and the height is at least 140 dp.
      views.setViewVisibility(R.id.widgetEmpty, if (items.isEmpty() && heightDp >= 140f) View.VISIBLE else View.GONE)
      WidgetUtils.bindUpdatedText(prefs, views, heightDp >= 240f, "tender_updated")

      views.setOnClickPendingIntent(android.R.id.background, WidgetUtils.createLaunchPendingIntent(context, "/insights/tenders"))
      return views
    }
}
