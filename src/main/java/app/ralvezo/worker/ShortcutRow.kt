/*
 * Holds one row's lead, title, optional subtitle, route and lead color.
 */
package app.ralvezo.worker

data class ShortcutRow(
    val lead: String,
    val title: String,
    val sub: String = "",
    val route: String,
    val leadColor: Int? = null,
)
