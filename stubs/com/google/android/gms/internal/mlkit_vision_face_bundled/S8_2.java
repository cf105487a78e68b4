// Stand-in for an obfuscated ML Kit (face) protobuf interface (S8_2): a message.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public interface S8_2 {
}
