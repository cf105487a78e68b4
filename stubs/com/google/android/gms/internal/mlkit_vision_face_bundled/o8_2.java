// Stand-in for an obfuscated ML Kit (face) protobuf class (o8_2): a coded output stream writing varints.
// a links back to the writer object that wraps this stream.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import java.io.IOException;
import java.io.OutputStream;

public class o8_2 {
    public Object a;
    private final OutputStream out;

    public o8_2(OutputStream out) {
        this.out = out;
    }

    /** Writes the tag (fieldNumber shl 3) or wireType. */
    public void j(int fieldNumber, int wireType) throws E6.g0_2 {
        l((fieldNumber << 3) | wireType);
    }

    /** Writes the value as an unsigned 32-bit varint. */
    public void l(int value) throws E6.g0_2 {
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
}
