// Stand-in for the ML Kit-bundled protobuf MessageLite (used as a type only).
package com.google.android.gms.internal.mlkit_vision_text_bundled_common

interface m6_2
