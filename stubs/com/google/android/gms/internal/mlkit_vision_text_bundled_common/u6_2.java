// Stand-in for an obfuscated ML Kit (text) protobuf interface (u6_2): message info (type only).
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public interface u6_2 {
}
