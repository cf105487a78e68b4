// Stand-in for the camera library's camera control (renamed app.camera.CameraControlImpl): the state
// CaptureOptionsUpdate reads under the lock, the open session it sets parameters on, and error reporting.
package app.camera

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

class CameraControlImpl(val properties: Properties) {
    class Properties(val metadata: CameraCharacteristics?)

    /** The open capture session: keeps the parameters last set on it. */
    class ActiveSession {
        val parameters = LinkedHashMap<CaptureRequest.Key<*>, Any>()

        fun setParametersAsync(values: Map<CaptureRequest.Key<*>, Any>, tag: RequestTag, callbacks: CallbackHolder): Job {
            synchronized(parameters) { parameters.putAll(values) }
            return CompletableDeferred(Unit)
        }
    }

    val lock = Any()
    @Volatile var session: ActiveSession? = null
    var activeTimestamp = 0L
    var controlMode = CaptureRequest.CONTROL_MODE_AUTO
    var flashMode = 2
    var aeLocked = false
    var aeTarget: Int? = null
    var flashOverride: Int? = null
    val pendingCallbacks = ArrayList<CompletableDeferred<Unit>>()
    @Volatile var lastError: Throwable? = null

    fun reportError(error: Throwable) {
        lastError = error
    }

    /** An explicit AE target wins; otherwise AE is off only when the whole control mode is off. */
    fun resolveAeMode(mode: Int, locked: Boolean, target: Int?): Int =
        target ?: if (mode == CaptureRequest.CONTROL_MODE_OFF) CaptureRequest.CONTROL_AE_MODE_OFF
        else CaptureRequest.CONTROL_AE_MODE_ON
}

/** Stand-in for the camera library's default request tag. */
class RequestTag {
    companion object {
        val DEFAULT = RequestTag()
    }
}

/** Stand-in for the camera library's default (empty) per-request callback holder. */
class CallbackHolder {
    companion object {
        val DEFAULT = CallbackHolder()
    }
}

/** Stand-in for the camera library's completion handler: completes the pending callbacks with the outcome. */
class ResultCallback(
    val kind: Int,
    val callbacks: List<CompletableDeferred<Unit>>,
    val control: CameraControlImpl,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        for (callback in callbacks) {
            if (cause == null) callback.complete(Unit) else callback.completeExceptionally(cause)
        }
        if (cause != null) control.reportError(cause)
    }
}
