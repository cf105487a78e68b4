// Stand-in for an obfuscated ML Kit (face) protobuf interface (c9_2): a message schema that writes a message.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public interface c9_2 {
    void e(S8_2 message, Object writer) throws E6.g0_2;
}
