// Stand-in for an obfuscated library holder of one pending task (app.ralvezo.worker.TaskDispatcher id 19).
package app.pending

class PendingRunner {
    @Volatile var task: Runnable? = null
}
