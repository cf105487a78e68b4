// Stand-in for the shaded protobuf CodedOutputStream: writes tags and length-delimited bytes to a stream;
// a links back to the writer that wraps it.
package androidx.glance.appwidget.protobuf

import java.io.OutputStream

class q_2(private val out: OutputStream) {
    lateinit var a: r_2

    fun x(fieldNumber: Int, wireType: Int) {
        writeVarint((fieldNumber shl 3) or wireType)
    }

    fun m(fieldNumber: Int, bytes: l_2) {
        x(fieldNumber, 2)
        writeVarint(bytes.bytes.size)
        out.write(bytes.bytes)
    }

    private fun writeVarint(value: Int) {
        var v = value
        while (v and 0x7F.inv() != 0) {
            out.write((v and 0x7F) or 0x80)
            v = v ushr 7
        }
        out.write(v)
    }
}
