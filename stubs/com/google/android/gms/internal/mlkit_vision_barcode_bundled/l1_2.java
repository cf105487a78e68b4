// Stand-in for an obfuscated ML Kit (barcode) protobuf interface (l1_2): a message schema that writes a message.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public interface l1_2 {
    void g(a1_2 message, Object writer) throws E6.g0_2;
}
