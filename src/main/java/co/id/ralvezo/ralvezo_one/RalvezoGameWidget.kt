/*
 * Renders the daily game widget from stored preferences. Once the "games" gate passes, it reads
 * today's mission progress and the streak and fills the title, subtitle and action text. Both the
 * action button and the whole background open the /games route. Progress counts only when the
 * stored game_day equals today's date, so data left over from an earlier day shows zero missions
 * done.
 */
package co.id.ralvezo.ralvezo_one

import android.content.Context
import android.content.SharedPreferences
import android.util.SizeF
import android.view.View
import android.widget.RemoteViews
import app.ralvezo.worker.BaseWidgetProvider
import app.ralvezo.worker.SyncState
import app.ralvezo.worker.WidgetUtils

class RalvezoGameWidget : BaseWidgetProvider() {
    override val sizes = listOf(SizeF(110f, 110f), SizeF(180f, 150f))
    override val defaultSize = SizeF(150f, 150f)

    override fun buildRemoteViews(
        context: Context,
        prefs: SharedPreferences,
        widthDp: Float,
        heightDp: Float,
        appWidgetId: Int,
    ): RemoteViews {
        val gate = WidgetUtils.getGate(prefs, listOf("games"))
        if (gate != SyncState.OK) return WidgetUtils.buildGateView(context, gate, "Game")
        val views = RemoteViews(context.packageName, R.layout.widget_game)

        val day = WidgetUtils.getStringOrDefault(prefs, "game_day", "")
        val onToday = day == WidgetUtils.getTodayDate()
        // If game_day holds an earlier date, done is 0, but game_total is still read as stored, so
        // a total of 3 shows "0/3 misi".
        val done = if (onToday) WidgetUtils.getIntPref(prefs, "game_done") else 0
        val total = WidgetUtils.getIntPref(prefs, "game_total")
        val streak = WidgetUtils.getIntPref(prefs, "game_streak")

        views.setTextViewText(R.id.widgetLabel, "GAME HARIAN")
        views.setTextViewText(
            R.id.widgetTitle,
            when {
                // Order matters here: a total of 0 or less shows the invite even if done is
                // positive. Done 3 of 3 reads as finished, and 2 of 3 gives "2/3 misi".
                total <= 0 -> "Main yuk"
                done >= total -> "Misi selesai"
                else -> "$done/$total misi"
            },
        )
        views.setTextViewText(
            R.id.widgetSub,
            if (streak > 0) "Streak $streak hari — jangan putus!" else "Misi baru setiap hari",
        )
        // The range 1..<total means 1 of 3 shows the continue label, while 0 done or done equal to
        // the total shows the start label.
        views.setTextViewText(R.id.widgetAction, if (done in 1..<total) "Lanjutkan" else "Main sekarang")
        views.setViewVisibility(R.id.widgetAction, if (heightDp >= 130f) View.VISIBLE else View.GONE)
        views.setOnClickPendingIntent(R.id.widgetAction, WidgetUtils.createLaunchPendingIntent(context, "/games"))
        views.setOnClickPendingIntent(android.R.id.background, WidgetUtils.createLaunchPendingIntent(context, "/games"))
        return views
    }
}
