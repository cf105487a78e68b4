// Stand-in for the protobuf ByteString of this shaded protobuf copy: keeps its bytes.
package androidx.glance.appwidget.protobuf

class l_2(@JvmField val bytes: ByteArray)
