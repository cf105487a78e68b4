// Stand-in for an obfuscated library task group: the session, store and key selection that
// app.ralvezo.worker.TaskDispatcher id 21 reads.
package app.taskgroup

open class TaskGroup {
    var session: Any? = null
    var store: Store? = null
    var selectedKeys: Set<*>? = null

    open fun prepare() {}

    open class Store {
        val lock = Any()
        val nodes = HashMap<TaskKey, TaskNode>()

        open fun process(node: TaskNode) {}
    }
}
