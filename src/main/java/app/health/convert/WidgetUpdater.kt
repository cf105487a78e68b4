/*
 * Refreshes every placed widget of a provider named by class. It looks up their ids and broadcasts
 * ACTION_APPWIDGET_UPDATE to that provider.
 */
package app.health.convert

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

object WidgetUpdater {
    @JvmStatic
    fun sendWidgetUpdate(
        context: Context,
        providerClassName: String,
    ): Boolean {
        val providerClass = try {
            Class.forName(providerClassName)
        } catch (exception: ClassNotFoundException) {
            // The result is false only when the class cannot be loaded, and every other outcome
            // returns true.
            return false
        }
        val appWidgetManager = AppWidgetManager.getInstance(context.applicationContext)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(
            ComponentName(context.applicationContext, providerClass)
        )
        if (appWidgetIds.isEmpty()) {
            // With no widgets placed there is nothing to refresh, yet this still counts as
            // success.
            return true
        }
        context.sendBroadcast(
            Intent(context.applicationContext, providerClass).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
                // Marks the broadcast with a boolean extra that the receiving provider can read.
                putExtra("triggeredFromHomeWidget", true)
            }
        )
        return true
    }
}
