// Stand-in for an obfuscated ML Kit (face) protobuf class (o8_2): a coded output stream writing varints,
// the same writer as the barcode bundle's r0_2 under this bundle's method names.
// a links back to the writer object that wraps this stream.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r0_2;

import java.io.OutputStream;

public class o8_2 extends r0_2 {
    public o8_2(OutputStream out) {
        super(out);
    }

    /** Writes the tag (fieldNumber shl 3) or wireType. */
    public void j(int fieldNumber, int wireType) throws E6.g0_2 {
        m(fieldNumber, wireType);
    }

    /** Writes the value as an unsigned 32-bit varint. */
    public void l(int value) throws E6.g0_2 {
        o(value);
    }
}
