/*
 * Forwards each accepted value to a settable listener, and throws NullPointerException while none
 * is set.
 */
package app.runner

open class ListenerForwarder : Y0.a_2 {
    @JvmField
    var listener: Y0.a_2? = null

    final override fun accept(data: Any?) {
        val current = listener ?: throw NullPointerException("Listener is not set.")
        current.accept(data)
    }
}
