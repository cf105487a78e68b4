// Stand-in for the window library's layout-info consumer.
package callback

fun interface LayoutConsumer {
    fun accept(value: Any?)
}
