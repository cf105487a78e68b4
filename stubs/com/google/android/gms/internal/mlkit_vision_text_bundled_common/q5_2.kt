// Stand-in for the ML Kit-bundled protobuf AbstractMessageLite: its serialized size under a schema.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common

abstract class q5_2 : m6_2 {
    abstract fun f(schema: v6_2): Int
}
