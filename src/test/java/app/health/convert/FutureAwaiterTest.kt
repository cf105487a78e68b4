package app.health.convert

import app.health.convert.FutureAwaiter.awaitListenableFuture
import future.ObservableFuture
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FutureAwaiterTest {
    private class Observed<V> : CompletableFuture<V>(), ObservableFuture<V> {
        override fun addCallback(callback: Runnable, executor: Executor) {
            whenComplete { _, _ -> executor.execute(callback) }
        }
    }

    @Test
    fun failuresArriveUnwrappedDoneOrPending() = runBlocking {
        val cause = IllegalStateException("boom")
        val done = Observed<String>().apply { completeExceptionally(cause) }
        assertUnwrapped(runCatching { done.awaitListenableFuture() }.exceptionOrNull())

        val pending = Observed<String>()
        val waiting = async(start = CoroutineStart.UNDISPATCHED) { runCatching { pending.awaitListenableFuture() } }
        pending.completeExceptionally(cause)
        assertUnwrapped(waiting.await().exceptionOrNull())
    }

    // Coroutines may hand back a copy of the exception (stack-trace recovery), so compare kind and text.
    private fun assertUnwrapped(error: Throwable?) {
        assertEquals(IllegalStateException::class.java, error!!.javaClass)
        assertEquals("boom", error.message)
    }

    @Test
    fun pendingFutureResumesWithValueAndCancelsWithCoroutine() = runBlocking {
        val pending = Observed<String>()
        val waiting = async(start = CoroutineStart.UNDISPATCHED) { pending.awaitListenableFuture() }
        pending.complete("ok")
        assertEquals("ok", waiting.await())

        val abandoned = Observed<String>()
        val job = async(start = CoroutineStart.UNDISPATCHED) { abandoned.awaitListenableFuture() }
        job.cancel()
        assertTrue(abandoned.isCancelled)
    }
}
