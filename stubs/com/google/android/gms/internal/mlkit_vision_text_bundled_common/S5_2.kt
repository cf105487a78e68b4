// Stand-in for the ML Kit-bundled protobuf GeneratedMessageLite: its size and its own encoding.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common

abstract class S5_2 : q5_2() {
    abstract fun o(): Int
    abstract fun b(output: C5_2)
}
