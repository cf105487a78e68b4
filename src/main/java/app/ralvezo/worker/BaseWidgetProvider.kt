/*
 * Base for home-screen widget providers that render per size. Subclasses supply buildRemoteViews
 * and may replace the size list, while drawing goes through WidgetUtils.updateWidget for each
 * widget id. A resize redraws only the affected widget. Enabling schedules the periodic refresh,
 * and disabling cancels it once no widgets remain.
 */
package app.ralvezo.worker

import O8.p_2
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.util.SizeF
import android.widget.RemoteViews
import androidx.work.WorkManager

/** Provider dasar dengan rendering ber-ukuran. */
abstract class BaseWidgetProvider : p_2() {

    /**
     * Candidate layout sizes as width by height, from one small square to a tall 250-wide layout;
     * subclasses may override the list.
     */
    open val sizes: List<SizeF> = listOf(
        SizeF(110f, 110f),
        SizeF(250f, 110f),
        SizeF(250f, 180f),
        SizeF(250f, 260f),
        SizeF(250f, 340f),
    )

    open val defaultSize = SizeF(250f, 180f)

    abstract fun buildRemoteViews(context: Context, data: SharedPreferences, width: Float, height: Float, appWidgetId: Int): RemoteViews

    override fun a(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        data: SharedPreferences,
    ) {
        // Each widget renders inside its own try, so one failure is logged and the remaining ids
        // still update.
        for (appWidgetId in appWidgetIds) {
            try {
                WidgetUtils.updateWidget(context, appWidgetManager, appWidgetId, this, data)
            } catch (e: Exception) {
                Log.w("RalvezoWidgets", "render ${javaClass.simpleName} gagal: ${e.message}")
            }
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetId: Int, newOptions: Bundle,
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        val ids = intArrayOf(appWidgetId)
        // Reloads the preferences and redraws only the resized widget.
        a(context, appWidgetManager, ids, WidgetUtils.getWidgetPreferences(context))
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        WidgetUtils.scheduleRefresh(context)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        // The refresh work has one fixed name, so it is cancelled only when WidgetUtils reports no
        // active widgets left.
        if (!WidgetUtils.hasActiveWidgets(context)) {
            WorkManager.getInstance(context).cancelUniqueWork("ralvezo_widget_refresh")
        }
    }

}
