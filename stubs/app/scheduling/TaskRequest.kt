// Stand-in for a library task request carrying its items.
package app.scheduling

class TaskRequest(private val items: Any) {
    fun items(): Any = items
}
