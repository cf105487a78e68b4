// Stand-in for the camera library's camera-metadata helpers (renamed app.health.convert.ValueConverter):
// the AE/AF/AWB modes a camera supports, read from its CameraCharacteristics (anything else: no modes).
package app.health.convert

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest

object ValueConverter {
    private fun read(metadata: Any?, key: CameraCharacteristics.Key<IntArray>): List<Int> =
        (metadata as? CameraCharacteristics)?.get(key)?.toList() ?: emptyList()

    fun afModes(metadata: Any?): List<Int> = read(metadata, CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES)

    fun awbModes(metadata: Any?): List<Int> = read(metadata, CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES)

    /** The requested AE mode when supported, else AE on, else off. */
    fun mapAeMode(metadata: Any?, mode: Int): Int {
        val modes = read(metadata, CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES)
        return when {
            mode in modes -> mode
            CaptureRequest.CONTROL_AE_MODE_ON in modes -> CaptureRequest.CONTROL_AE_MODE_ON
            else -> CaptureRequest.CONTROL_AE_MODE_OFF
        }
    }
}
