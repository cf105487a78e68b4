// Stand-in for an obfuscated ML Kit (barcode) protobuf class (q0_2): an immutable byte string.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public class q0_2 {
    final byte[] bytes;

    public q0_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    // For subclasses that keep their bytes elsewhere (the rope k1_2), which override i().
    protected q0_2() {
        this.bytes = null;
    }

    // Size in bytes.
    public int i() {
        return bytes.length;
    }

    // Whether the tree is balanced; a flat byte string always is.
    public boolean m() {
        return true;
    }
}
