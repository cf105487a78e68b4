/*
 * Keeps the shared state of the heart-rate BLE link, which the scan and GATT callbacks read and
 * update: context, event sink, current GATT handle, reconnect address and scan callback.
 * Measurement bytes are decoded here into bpm and a contact flag. Every event reaches Flutter
 * through sendEvent on the main thread.
 */
package app.ralvezo.worker

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.EventChannel
import java.util.UUID

/** Pemindaian + koneksi GATT. */
@SuppressLint("MissingPermission")
object HeartRateBle {
    /**
     * The standard heart-rate service, its measurement characteristic, and the descriptor written
     * to turn on notifications.
     */
    val HEART_RATE_SERVICE_UUID: UUID = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb")
    val HEART_RATE_MEASUREMENT_UUID: UUID = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb")
    val CLIENT_CONFIG_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

    var context: Context? = null
    @JvmField var eventSink: EventChannel.EventSink? = null
    val handler = Handler(Looper.getMainLooper())

    val gattCallback = HeartRateGattCallback()

    var gatt: BluetoothGatt? = null
    /** Terakhir dikenal, alamat untuk direkoneksi. Dijaga tetap assigned supaya disconnect
     * bisa jadwal reconnect. */
    var pendingAddress: String? = null
    var scanCallback: HeartRateScanCallback? = null
    var deviceName = ""



    fun getBluetoothAdapter(): BluetoothAdapter? {
        val mgr = context?.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        return mgr?.adapter
    }

    fun sendEvent(event: Map<String, Any?>) {
        // Posting keeps sink calls on the main thread even when Bluetooth callbacks arrive on
        // other threads. A sink that is null when the post runs drops the event.
        handler.post { eventSink?.success(event) }
    }

    fun parseHeartRateData(uuid: UUID, data: ByteArray) {
        if (uuid != HEART_RATE_MEASUREMENT_UUID || data.size < 2) return
        val flags = data[0].toInt()
        val bpm: Int
        // Flag bit 0 selects a 16-bit little-endian value, so bytes 01 48 00 give 72. Otherwise
        // one byte is read, so 00 50 gives 80. A 16-bit flag with only two bytes also falls back
        // to one byte.
        if ((flags and 0x01) != 0 && data.size >= 3) {
            bpm = (data[1].toInt() and 0xFF) or ((data[2].toInt() and 0xFF) shl 8)
        } else {
            bpm = (data[1].toInt() and 0xFF)
        }
        // Contact is true when bit 2 is clear, meaning contact sensing is unsupported. Otherwise
        // bit 1 decides, so flags 0x06 give true and 0x04 give false.
        val contactDetected = (flags and 0x04) == 0 || (flags and 0x02) != 0
        HeartRateBle.sendEvent(mapOf("type" to "hr", "bpm" to bpm, "contact" to contactDetected))
    }

    fun stopScan() {
        val cb = scanCallback ?: return
        // Cleared first, so a repeated call returns early.
        scanCallback = null
        try {
            getBluetoothAdapter()?.bluetoothLeScanner?.stopScan(cb)
        } catch (e: Exception) {
        }
    }

}
