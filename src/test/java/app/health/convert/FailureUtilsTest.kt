package app.health.convert

import failures.CompositeFailure
import functions.Producer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class FailureUtilsTest {

    @Test
    fun collectedErrorsAreAttachedOnlyWhenThereAreSome() {
        val failure = RuntimeException("send")
        assertTrue(FailureUtils.suppressFailure(failure, Producer { listOf("a", "b") }))
        assertEquals(listOf("a", "b"), (failure.suppressed.single() as CompositeFailure).errors)

        val clean = RuntimeException("send")
        assertFalse(FailureUtils.suppressFailure(clean, Producer { emptyList<Any>() }))
        assertEquals(0, clean.suppressed.size)
    }

    @Test
    fun alreadyAttachedOrThrowingProducerGivesFalse() {
        val wrapped = RuntimeException(CompositeFailure(listOf("x")))
        assertFalse(FailureUtils.suppressFailure(wrapped, Producer { error("not asked") }))
        assertEquals(0, wrapped.suppressed.size)

        val failure = RuntimeException("send")
        val thrown = IllegalStateException("produce")
        assertFalse(FailureUtils.suppressFailure(failure, Producer { throw thrown }))
        assertSame(thrown, failure.suppressed.single())
    }
}
