// Stand-in for a library scheduled task and the runner that executes it.
package app.scheduling

class ScheduledTask {
    var runner: Runner? = null

    interface Runner {
        fun execute(id: Any, items: Any)
    }
}
