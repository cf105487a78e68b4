// Stand-in for an obfuscated library toggle holder (app.ralvezo.worker.TaskDispatcher id 12).
package app.store

open class ToggleHolder {
    var toggled = false

    open fun update() {}
}
