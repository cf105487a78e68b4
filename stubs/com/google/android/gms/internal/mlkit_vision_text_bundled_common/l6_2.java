// Stand-in for an obfuscated ML Kit (text) protobuf interface (l6_2): a message-info factory.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public interface l6_2 {
    /** The message info for the message class. */
    u6_2 a(Class<?> messageClass);

    /** Whether this factory handles the message class. */
    boolean b(Class<?> messageClass);
}
