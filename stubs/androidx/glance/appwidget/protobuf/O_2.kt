// Stand-in for the shaded protobuf Internal helper: the null check.
package androidx.glance.appwidget.protobuf

object O_2 {
    @JvmStatic
    fun <T> a(value: T?, name: String): T = value ?: throw NullPointerException(name)
}
