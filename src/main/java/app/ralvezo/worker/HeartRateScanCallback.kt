/*
 * Reports each scan hit as a "device" event with address, name and signal strength, and a failed
 * scan as an error carrying its code.
 */
package app.ralvezo.worker

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult

/** Callback pemindaian penuh. */
class HeartRateScanCallback : ScanCallback() {
    override fun onScanResult(callbackType: Int, result: ScanResult) {
        // Prefers the advertised name. Reading the device name can throw SecurityException, which
        // gives an empty name.
        val name: String? = try {
            result.scanRecord?.deviceName ?: result.device.name
        } catch (e: SecurityException) {
            null
        }
        HeartRateBle.sendEvent(
            mapOf(
                "type" to "device",
                "id" to result.device.address,
                "name" to (name ?: ""),
                "rssi" to result.rssi
            )
        )
    }

    override fun onScanFailed(errorCode: Int) {
        HeartRateBle.sendEvent(
            mapOf(
                "type" to "error",
                "message" to "Pemindaian Bluetooth gagal ($errorCode)."
            )
        )
    }
}
