// Stand-in for the coroutines library's MutableStateFlow factory.
package flowstate

object ValueFlows {
    @JvmStatic
    fun create(initial: Any?): ValueFlow = ValueFlow(initial)
}
