// Stand-in for an obfuscated ML Kit (barcode) protobuf class (r0_2): a coded output stream writing varints.
// a links back to the writer object that wraps this stream.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.io.IOException;
import java.io.OutputStream;

public class r0_2 {
    public Object a;
    private final OutputStream out;

    public r0_2(OutputStream out) {
        this.out = out;
    }

    /** Writes the tag (fieldNumber shl 3) or wireType. */
    public void m(int fieldNumber, int wireType) throws E6.g0_2 {
        o((fieldNumber << 3) | wireType);
    }

    /** Writes the value as an unsigned 32-bit varint. */
    public void o(int value) throws E6.g0_2 {
        try {
            while ((value & ~0x7F) != 0) {
                out.write((value & 0x7F) | 0x80);
                value >>>= 7;
            }
            out.write(value);
        } catch (IOException e) {
            throw new E6.g0_2(e);
        }
    }

    /** Writes a varint field. */
    public void n(int fieldNumber, int value) throws E6.g0_2 {
        m(fieldNumber, 0);
        o(value);
    }

    /** Writes a length-delimited bytes field. */
    public void e(int fieldNumber, q0_2 value) throws E6.g0_2 {
        m(fieldNumber, 2);
        o(value.bytes.length);
        try {
            out.write(value.bytes);
        } catch (IOException e) {
            throw new E6.g0_2(e);
        }
    }
}
