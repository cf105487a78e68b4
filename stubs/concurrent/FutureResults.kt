// Stand-in for a library helper that reads a Future's result, riding out interrupts.
package concurrent

import java.util.concurrent.Future

object FutureResults {
    /** Waits for the result; an interrupt is remembered and re-set on the thread afterwards. */
    @JvmStatic
    fun <V> getUninterrupted(future: Future<V>): V {
        var interrupted = false
        try {
            while (true) {
                try {
                    return future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                }
            }
        } finally {
            if (interrupted) Thread.currentThread().interrupt()
        }
    }
}
