// Stand-in for the ML Kit-bundled protobuf CodedOutputStream: writes tags, varints and byte strings to a
// stream; a links back to the writer that wraps it.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common

import androidx.glance.appwidget.protobuf.r_2
import java.io.OutputStream

class C5_2(private val out: OutputStream) {
    lateinit var a: r_2

    fun p(fieldNumber: Int, wireType: Int) {
        r((fieldNumber shl 3) or wireType)
    }

    // Unsigned varint, 7 bits a byte, lowest first.
    fun r(value: Int) {
        var v = value
        while (v and 0x7F.inv() != 0) {
            out.write((v and 0x7F) or 0x80)
            v = v ushr 7
        }
        out.write(v)
    }

    fun q(fieldNumber: Int, value: Int) {
        p(fieldNumber, 0)
        r(value)
    }

    fun g(fieldNumber: Int, value: B5) {
        p(fieldNumber, 2)
        r(value.bytes.size)
        out.write(value.bytes)
    }
}
