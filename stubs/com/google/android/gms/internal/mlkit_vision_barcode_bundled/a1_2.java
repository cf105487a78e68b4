// Stand-in for an obfuscated ML Kit (barcode) protobuf interface (a1_2): a message.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public interface a1_2 {
}
