// Stand-in for the home_widget plugin's AppWidgetProvider base (HomeWidgetProvider, obfuscated O8.p_2):
// onUpdate hands the widget ids on with the plugin's data store, the "HomeWidgetPreferences" preferences.
package O8

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences

abstract class p_2 : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Android hands a provider only its own widgets; Robolectric also hands it the ids of an
        // explicit update meant for another provider, so those are left out here.
        val own = appWidgetManager.getAppWidgetIds(ComponentName(context, javaClass)).toSet()
        val ids = appWidgetIds.filter { it in own }.toIntArray()
        a(context, appWidgetManager, ids, context.getSharedPreferences("HomeWidgetPreferences", Context.MODE_PRIVATE))
    }

    abstract fun a(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray, data: SharedPreferences)
}
