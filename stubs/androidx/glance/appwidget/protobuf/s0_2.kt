// Stand-in for the shaded protobuf Schema: writes a message through a writer.
package androidx.glance.appwidget.protobuf

interface s0_2 {
    fun e(message: f0_2?, writer: r_2)
}
