// Stand-in for a library helper that attaches a suppressed error (Throwable.addSuppressed).
package errors

object SuppressedErrors {
    @JvmStatic
    fun add(target: Throwable, suppressed: Throwable) {
        if (target !== suppressed) target.addSuppressed(suppressed)
    }
}
