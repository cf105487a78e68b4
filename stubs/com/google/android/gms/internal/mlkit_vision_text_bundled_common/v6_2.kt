// Stand-in for the ML Kit-bundled protobuf Schema: writes a message through a writer.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common

import androidx.glance.appwidget.protobuf.r_2

interface v6_2 {
    fun e(message: m6_2?, writer: r_2)
}
