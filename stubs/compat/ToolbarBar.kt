// Stand-in for the appcompat toolbar action bar: its window callback and the decor toolbar.
package compat

import android.view.Window
import android.widget.Toolbar

class ToolbarBar(@JvmField val windowCallback: Window.Callback, @JvmField val decor: Decor) {
    class Decor(@JvmField val toolbar: Bar)

    class Bar(private val toolbar: Toolbar) {
        fun isOverflowShowing(): Boolean = toolbar.isOverflowMenuShowing
    }
}
