// Stand-in for the ML Kit-bundled protobuf Internal holder (its charset constant).
package com.google.android.gms.internal.mlkit_vision_text_bundled_common

import java.nio.charset.Charset

object Z5_2 {
    @JvmField
    val a: Charset = Charsets.UTF_8
}
