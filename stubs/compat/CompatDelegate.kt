// Stand-in for the appcompat delegate: its window, and closing an action menu through the window callback.
package compat

import android.view.Window
import menus.MenuModel

class CompatDelegate(@JvmField val window: Window) {
    fun closeMenu(menu: MenuModel) {
        window.callback?.onPanelClosed(Window.FEATURE_ACTION_BAR, menu)
    }
}
