package app.ralvezo.worker

import app.dispatch.DispatchRunnable
import co.id.ralvezo.ralvezo_one.MainActivity
import kotlin.jvm.internal.Ref

object ActivityPoster {
    // Menjalankan task di UI thread paling banyak sekali; flag mencegah balasan ganda.
    fun postOnce(flag: Ref.BooleanRef, activity: MainActivity, task: Runnable) {
        // The flag is set before the task is posted. Another call with the same flag does nothing,
        // even before the first task has run.
        if (!flag.element) {
            flag.element = true
            activity.runOnUiThread(DispatchRunnable(task, 28))
        }
    }
}
