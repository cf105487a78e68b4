// Stand-in for a library helper that walks a throwable's cause chain.
package causes

class CauseWalker {
    /** The throwable itself, then each cause in turn (a cycle stops the walk). */
    fun causesOf(throwable: Throwable): List<Throwable> {
        val seen = LinkedHashSet<Throwable>()
        var current: Throwable? = throwable
        while (current != null && seen.add(current)) current = current.cause
        return seen.toList()
    }

    companion object {
        @JvmField
        val shared = CauseWalker()
    }
}
