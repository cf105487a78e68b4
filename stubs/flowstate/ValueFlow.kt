// Stand-in for the coroutines library's state flow implementation, backed by MutableStateFlow.
package flowstate

import flowcollect.ValueCollector
import kotlinx.coroutines.flow.MutableStateFlow

class ValueFlow(initial: Any?) {
    private val state = MutableStateFlow(initial)

    suspend fun collect(collector: ValueCollector): Nothing = state.collect(collector)

    fun current(): Any? = state.value

    fun compareAndSet(expect: Any?, update: Any?): Boolean = state.compareAndSet(expect, update)
}
