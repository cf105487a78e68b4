/*
 * Handles the config screen's buttons. Mode 0 closes the activity without saving, while any other
 * mode saves the selection, redraws the widget and finishes with RESULT_OK.
 */
package app.ralvezo.worker

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import co.id.ralvezo.ralvezo_one.RalvezoShortcutConfigActivity
import co.id.ralvezo.ralvezo_one.RalvezoShortcutWidget

class ShortcutConfigClickListener(
    private val activity: RalvezoShortcutConfigActivity,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(activity) {
            when (mode) {
                0 -> finish()
                else -> {
                    val keys = selectedKeys
                    // Only the first four selected keys are kept, matching the four widget rows,
                    // and an empty selection saves the default ids instead.
                    val ids =
                        keys
                            .take(4)
                            .ifEmpty { RalvezoShortcutWidget.defaultShortcutIds }
                    // The keys are stored as a comma-joined string under "shortcuts_" plus the
                    // widget id, which is the same key and format that loadShortcuts reads.
                    getSharedPreferences("RalvezoWidgetConfig", android.content.Context.MODE_PRIVATE)
                        .edit()
                        .putString(
                            "shortcuts_" + appWidgetId,
                            ids.joinToString(","),
                        ).apply()
                    WidgetUtils.updateWidget(
                        activity,
                        AppWidgetManager.getInstance(activity),
                        appWidgetId,
                        RalvezoShortcutWidget(),
                        WidgetUtils.getWidgetPreferences(activity),
                    )
                    // The returned result carries the configured widget id.
                    setResult(android.app.Activity.RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
                    finish()
                }
            }
        }
    }
}
