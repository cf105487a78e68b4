// Stand-in for an obfuscated library frame dispatcher (app.ralvezo.worker.TaskDispatcher id 27).
package app.vsync

class Dispatcher2(val scheduler: Scheduler) {
    open class Scheduler {
        open fun schedule() {}
    }
}
