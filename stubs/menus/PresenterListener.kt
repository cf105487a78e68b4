// Stand-in for the appcompat menu presenter callback.
package menus

interface PresenterListener {
    fun b(rootMenu: MenuModel, closing: Boolean)
    fun g(menu: MenuModel): Boolean
}
