// Stand-in for an obfuscated library registry entry that can be flushed
// (app.ralvezo.worker.TaskDispatcher ids 10 and 13).
package app.runner

open class TaskEntry {
    open fun flush() {}
}
