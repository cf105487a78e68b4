// Stand-in for an obfuscated library state holder (app.ralvezo.worker.TaskDispatcher id 9).
package app.runner

open class StateHolder {
    var flagged = false

    open fun refresh() {}
}
