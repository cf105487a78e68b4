// Stand-in for an ML Kit-bundled future callback that reports a failed end of stream back to its owner.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled

import androidx.glance.appwidget.protobuf.r_2
import futures.FutureListener

class V0_2(private val owner: r_2, @JvmField val kind: Int) : FutureListener {
    override fun onSuccess(result: Any?) {}

    override fun onFailure(error: Throwable) {
        owner.onFailure(error)
    }
}
