/*
 * Suspends a coroutine on an ObservableFuture. A future that is already done returns its value
 * without suspending. Otherwise a callback resumes the coroutine once the future completes. Both
 * paths throw the cause of an ExecutionException rather than the wrapper.
 */
package app.health.convert

import concurrent.FutureResults
import future.InlineExecutor
import future.ObservableFuture
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

object FutureAwaiter {
    @JvmStatic
    suspend fun <V> ObservableFuture<V>.awaitListenableFuture(): V {
        try {
            if (isDone) {
                return FutureResults.getUninterrupted(this)
            }
        } catch (exception: ExecutionException) {
            throw exception.cause!!
        }

        // Suspend until the future completes; cancelling the coroutine cancels the future.
        return suspendCancellableCoroutine<V> { continuation ->
            addCallback({
                try {
                    continuation.resume(FutureResults.getUninterrupted(this))
                } catch (exception: ExecutionException) {
                    // If the wrapper carries no cause, the wrapper itself is used.
                    continuation.resumeWithException(exception.cause ?: exception)
                } catch (exception: Throwable) {
                    // Any other throwable from reading the result also ends the coroutine with
                    // that throwable.
                    continuation.resumeWithException(exception)
                }
            }, InlineExecutor.INSTANCE)
            continuation.invokeOnCancellation {
                cancel(false)
            }
        }
    }
}
