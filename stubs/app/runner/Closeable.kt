// Stand-in for an obfuscated library closeable (app.ralvezo.worker.TaskDispatcher id 8).
package app.runner

interface Closeable {
    fun close()
}
