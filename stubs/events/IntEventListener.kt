// Stand-in for a library listener of int-coded events.
package events

interface IntEventListener {
    fun a(code: Int)
    fun h(code: Int)
    fun l(code: Int)
}
