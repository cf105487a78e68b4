/*
 * Updates the config activity's selectedKeys list when a shortcut's checkbox changes, then asks
 * the activity to refresh the selection view, so the list holds keys in the order they were
 * checked.
 */
package app.ralvezo.worker

import android.widget.CompoundButton
import android.widget.TextView
import co.id.ralvezo.ralvezo_one.RalvezoShortcutConfigActivity

/**
 * Toggle pilihan shortcut, jaga urutan klik, lalu refresh tampilan.
 */
class ShortcutCheckListener(
    private val activity: RalvezoShortcutConfigActivity,
    private val shortcut: RalvezoShortcut,
    private val view: TextView,
    private val selected: LinkedHashMap<String, android.widget.CheckBox>,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) {
        with(activity) {
            with(shortcut) {
                val keys = selectedKeys
                // The membership check prevents duplicates, and a key that is unchecked and
                // checked again moves to the end.
                if (isChecked && key !in keys) keys.add(key)
                if (!isChecked) keys.remove(key)
                RalvezoShortcutConfigActivity.refreshSelection(view, activity, selected)
            }
        }
    }
}
