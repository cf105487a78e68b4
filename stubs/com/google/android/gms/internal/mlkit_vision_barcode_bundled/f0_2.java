// Stand-in for an obfuscated ML Kit (barcode) protobuf class (f0_2): the message base; e() is its size under a schema.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public abstract class f0_2 implements a1_2 {
    public abstract int e(l1_2 schema);
}
