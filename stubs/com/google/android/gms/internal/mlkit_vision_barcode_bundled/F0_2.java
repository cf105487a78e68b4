// Stand-in for an obfuscated ML Kit (barcode) protobuf class (F0_2): a generated message (f() size, p() write).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public abstract class F0_2 extends f0_2 {
    public abstract int f();

    public abstract void p(r0_2 output) throws E6.g0_2;
}
