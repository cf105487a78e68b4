// Stand-in for an obfuscated library snapshot callback: the completion calls that
// app.ralvezo.worker.TaskDispatcher ids 7 and 24 make.
package app.snapshot

open class Snapshotter {
    open fun fail(e: Exception) {}

    open fun complete(value: Any?) {}
}
