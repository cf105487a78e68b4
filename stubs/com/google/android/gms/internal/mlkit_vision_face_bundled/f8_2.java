// Stand-in for an obfuscated ML Kit (face) protobuf class (f8_2): the message base; d() is its size under a schema.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public abstract class f8_2 implements S8_2 {
    public abstract int d(c9_2 schema);
}
