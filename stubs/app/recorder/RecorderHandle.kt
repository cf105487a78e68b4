// Stand-in for an obfuscated library recorder handle (app.ralvezo.worker.TaskDispatcher id 23).
package app.recorder

open class RecorderHandle {
    open fun finish() {}
}
