// Stand-in for the Play services task completion listener.
package tasks

interface CompletionListener {
    fun onComplete(task: PendingTask)
}
