// Stand-in for an obfuscated library video-recorder setup: what app.ralvezo.worker.TaskDispatcher
// id 22 reads to retry the setup once the recorder's setup future completes.
package app.recorder

import java.util.concurrent.Executor

class VideoSetup(val source: Any, val sink: Any, val recorder: Recorder) {
    @Volatile var cancelled = false
    var retryCount = 0

    class Recorder(val executor: Executor) {
        private val future = SetupFuture()

        fun setupFuture(): SetupFuture = future
    }

    /** The recorder's setup future, complete here: a listener runs on its executor at once. */
    class SetupFuture {
        fun addListener(listener: Runnable, executor: Executor) = executor.execute(listener)
    }
}
