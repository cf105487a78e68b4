package B

import co.id.ralvezo.ralvezo_one.RalvezoShortcutWidget

/**
 * Shortcut key to the label shown for it (the key itself when no shortcut has it), for joining the
 * selected keys into the config screen's summary. [kind] is the tag the caller passes along.
 */
class KeyLabelTransform(@Suppress("unused") private val kind: Int) : (String) -> CharSequence {
    override fun invoke(key: String): CharSequence =
        RalvezoShortcutWidget.allShortcuts.firstOrNull { it.key == key }?.label ?: key
}
