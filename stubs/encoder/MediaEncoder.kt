// Stand-in for the camera library's encoder: its executor, its clock and error reporting.
package encoder

import android.util.Log
import java.util.concurrent.Executor

class MediaEncoder(@JvmField val executor: Executor) {
    class TimeProvider {
        fun uptimeUs(): Long = System.nanoTime() / 1000
    }

    @JvmField
    val timeProvider = TimeProvider()

    fun reportError(msg: String, code: Int, t: Throwable) {
        Log.e("MediaEncoder", "$msg (error $code)", t)
    }
}
