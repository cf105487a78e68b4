// Stand-in for the ML Kit-bundled protobuf ByteString: keeps its bytes.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common

class B5(@JvmField val bytes: ByteArray)
