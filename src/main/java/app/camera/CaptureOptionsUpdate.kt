/*
 * Runs as a suspend block that sends auto-exposure, autofocus and white-balance settings to the
 * owner's camera session. With no session it reports an error. If the captured timestamp no longer
 * matches the owner's active one, the request is dropped without any error. Settings are read
 * under the owner's lock, checked against camera metadata and sent as one map, with completion
 * handed to a ResultCallback.
 */
package app.camera

import android.hardware.camera2.CaptureRequest
import app.health.convert.ValueConverter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class CaptureOptionsUpdate(
    val owner: CameraControlImpl,
    val timestamp: Ref.LongRef
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val control = owner
        val requestedTimestamp = timestamp.element
        val session = control.session
        if (session == null) {
            control.reportError(L.m_2("Camera is not active."))
            return
        }

        // A newer request changes activeTimestamp, so this one then does nothing.
        if (synchronized(control.lock) { requestedTimestamp == control.activeTimestamp }) {
            val mode: Int
            val flash: Int
            val lock: Boolean
            val overrideMode: Int?
            val aeTarget: Int?
            synchronized(control.lock) {
                // One locked block keeps these five values consistent with each other.
                mode = control.controlMode
                flash = control.flashMode
                lock = control.aeLocked
                aeTarget = control.aeTarget
                overrideMode = control.flashOverride
            }
            val aeMode = control.resolveAeMode(mode, lock, aeTarget)
            val intValue: Int
            // A non-null override wins; otherwise flash 1 gives 4, flash 3 gives 3, and any other
            // value, such as 2, gives 4.
            if (overrideMode != null) {
                intValue = overrideMode
            } else {
                val fallback = when (flash) {
                    1 -> 4
                    3 -> 3
                    else -> 4
                }
                intValue = fallback
            }
            val key = CaptureRequest.CONTROL_AE_MODE
            val aeModeValue = ValueConverter.mapAeMode(control.properties.metadata, aeMode)
            val aeEntry = Pair(key, aeModeValue)
            val key1 = CaptureRequest.CONTROL_AF_MODE
            val metadata = control.properties.metadata
            // If the metadata lacks the chosen mode, try 4, then 1, else 0; a chosen 3 with
            // supported modes {1, 4} becomes 4.
            val afModeValue = if (ValueConverter.afModes(metadata).contains(intValue)) {
                intValue
            } else if (ValueConverter.afModes(metadata).contains(4)) {
                4
            } else {
                (if (ValueConverter.afModes(metadata).contains(1)) 1 else 0)
            }
            val afEntry = Pair(key1, afModeValue)
            val key2 = CaptureRequest.CONTROL_AWB_MODE
            val awbMetadata = control.properties.metadata
            val awbMode = if (ValueConverter.awbModes(awbMetadata).contains(1)) 1 else
                (if (ValueConverter.awbModes(awbMetadata).contains(1)) 1 else 0)
            val entries = arrayOf(aeEntry, afEntry, Pair(key2, awbMode))
            val map = mutableMapOf<CaptureRequest.Key<*>, Any>(*entries)
            try {
                val deferred = session.setParametersAsync(map, RequestTag.DEFAULT, CallbackHolder.DEFAULT)
                // The list is copied under the lock so later changes to it don't reach this
                // callback.
                val list = synchronized(control.lock) {
                    control.pendingCallbacks.toList()
                }
                val callback = ResultCallback(0, list, control)
                deferred.invokeOnCompletion(callback)
            } catch (e1: Exception) {
                // Failures while starting the request are reported, not thrown.
                control.reportError(e1)
            }
        }
    }
}
