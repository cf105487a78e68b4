// Stand-in for the appcompat menu builder (a Menu; used as a type only).
package menus

import android.view.Menu

abstract class MenuModel : Menu
