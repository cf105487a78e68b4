// Stand-in for the camera library's futures helpers, built on CompletableFuture.
package futures

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

object FutureUtils {
    // A copy completes with the input, while cancelling the copy leaves the input running.
    @JvmStatic
    fun <T> nonCancelling(future: CompletableFuture<T>): CompletableFuture<T> = future.copy()

    @JvmStatic
    fun addListener(future: CompletableFuture<*>, callback: FutureListener, executor: Executor) {
        future.whenCompleteAsync({ value, error ->
            if (error == null) callback.onSuccess(value) else callback.onFailure(error)
        }, executor)
    }
}
