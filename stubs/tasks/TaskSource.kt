// Stand-in for the Play services TaskCompletionSource: keeps the value the task completed with.
package tasks

class TaskSource {
    @JvmField
    var value: Any? = null

    fun setResult(value: Any?) {
        this.value = value
    }
}
