/*
 * Binds the shortcut widget's four rows and works out which shortcuts a widget shows.
 * loadShortcuts turns the keys saved for a widget id into RalvezoShortcut entries, which bindRows
 * writes into RemoteViews. filterPermissions narrows a key list by the permissions that have been
 * granted.
 */
package app.ralvezo.worker

import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import co.id.ralvezo.ralvezo_one.RalvezoShortcutWidget
import co.id.ralvezo.ralvezo_one.R

object WidgetRows {
    /**
     * Each entry holds the row container, icon and text ids, in the index order bindRows uses.
     */
    val rowIds = arrayOf(
        intArrayOf(R.id.row0, R.id.shortcut_icon_0, R.id.shortcut_text_0),
        intArrayOf(R.id.row1, R.id.shortcut_icon_1, R.id.shortcut_text_1),
        intArrayOf(R.id.row2, R.id.shortcut_icon_2, R.id.shortcut_text_2),
        intArrayOf(R.id.row3, R.id.shortcut_icon_3, R.id.shortcut_text_3)
    )


    /** Bind N baris (N=rowCount). Sisanya GONE. */
    fun bindRows(
        context: Context,
        views: RemoteViews,
        shortcuts: List<RalvezoShortcut>,
        rowCount: Int,
        showLabel: Boolean,
    ) {
        for ((row, ids) in rowIds.withIndex()) {
            val shortcut = shortcuts.getOrNull(row)
            val label = shortcut?.label
            // A row shows only when a shortcut exists at its index and the index is below
            // rowCount, e.g. three shortcuts with rowCount 2 show rows 0 and 1 and hide rows 2 and
            // 3.
            if (shortcut != null && row < rowCount) {
                views.setViewVisibility(ids[0], View.VISIBLE)
                views.setImageViewResource(ids[1], shortcut.icon)
                views.setTextViewText(ids[2], label)
                // showLabel=false -> hide the text (icon-only mode).
                views.setViewVisibility(ids[2], if (showLabel) View.VISIBLE else View.GONE)
                // The content description and the click both go on the row container, so the label
                // is still described in icon-only mode.
                views.setContentDescription(ids[0], label)
                views.setOnClickPendingIntent(ids[0], WidgetUtils.createLaunchPendingIntent(context, shortcut.route))
            } else {
                views.setViewVisibility(ids[0], View.GONE)
            }
        }
    }

    /**
     * Hanya menyisakan "camera" dan "microphone" yang izinnya sudah diberikan, serta "mediaProjection";
     * key lain dibuang.
     */
    fun filterPermissions(context: Context, keys: List<String>): ArrayList<String> =
        keys.distinct().filterTo(ArrayList()) {
            // distinct keeps the first of any duplicate, and mediaProjection needs no permission
            // check.
            when (it) {
                "camera" -> ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") ==
                    PackageManager.PERMISSION_GRANTED
                "mediaProjection" -> true
                "microphone" -> ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") ==
                    PackageManager.PERMISSION_GRANTED
                else -> false
            }
        }


    /** Resolve key shortcut -> list RalvezoShortcut (list default jika kosong), maksimal 4. */
    @JvmStatic fun loadShortcuts(context: Context, appWidgetId: Int): List<RalvezoShortcut> {
        val saved = context.getSharedPreferences("RalvezoWidgetConfig", Context.MODE_PRIVATE)
            .getString("shortcuts_" + appWidgetId, null)
        // A missing value, or one with only blank entries such as ",,", falls back to the
        // defaults, while "a,,b" gives a and b.
        val shortcutKeys: List<String> = saved
            ?.split(",")
            ?.filter { it.isNotBlank() }
            ?.takeIf { it.isNotEmpty() }
            ?: RalvezoShortcutWidget.defaultShortcutIds
        // Unknown keys are dropped after the fallback, so if every saved key is unknown the result
        // is empty. The four-item cap applies after that step.
        return shortcutKeys
            .mapNotNull { key -> RalvezoShortcutWidget.allShortcuts.find { it.key == key } }
            .take(4)
    }
}
