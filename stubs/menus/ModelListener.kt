// Stand-in for the appcompat menu builder callback.
package menus

import android.view.MenuItem

interface ModelListener {
    fun d(menu: MenuModel, item: MenuItem): Boolean
    fun k(menu: MenuModel)
}
