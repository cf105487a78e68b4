/*
 * Drives one heart-rate GATT connection. A connect starts service discovery, and discovery enables
 * measurement notifications and reports the link as connected. Each notification goes to
 * parseHeartRateData. A disconnect reports the state, closes the handle, clears the shared gatt if
 * it is this one and, when pendingAddress names this device, reconnects after two seconds.
 * Permission loss becomes an error event instead of a crash.
 */
package app.ralvezo.worker

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.os.Build

/** Pendengar status GATT penuh. */
@SuppressLint("MissingPermission")
class HeartRateGattCallback : BluetoothGattCallback() {
    override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) {
        try {
            // Only connected and disconnected are handled; other states and the status code are
            // ignored.
            when (newState) {
                BluetoothProfile.STATE_CONNECTED -> g.discoverServices()
                BluetoothProfile.STATE_DISCONNECTED -> {
                    HeartRateBle.sendEvent(
                        mapOf(
                            "type" to "state",
                            "state" to "disconnected",
                            "id" to g.device.address,
                            "name" to HeartRateBle.deviceName
                        )
                    )
                    // Read once, so the reconnect decision uses the address as it stands at this
                    // disconnect.
                    val pendingAddr = HeartRateBle.pendingAddress
                    try {
                        g.close()
                    } catch (e: Exception) {
                    }
                    // A newer connection may already be stored, and it must not be wiped.
                    if (HeartRateBle.gatt == g) HeartRateBle.gatt = null
                    // A later disconnect of the new connection comes back through this branch and
                    // schedules the next attempt.
                    if (pendingAddr != null && pendingAddr == g.device.address) {
                        // Sambung ulang ke perangkat terakhir setelah jeda
                        HeartRateBle.handler.postDelayed({
                            try {
                                HeartRateBle.context?.let {
                                    // autoConnect is false, so this is a direct attempt, and the
                                    // new handle replaces the shared gatt.
                                    HeartRateBle.gatt = HeartRateBle.getBluetoothAdapter()
                                        ?.getRemoteDevice(pendingAddr)
                                        ?.connectGatt(it, false, HeartRateBle.gattCallback)
                                }
                            } catch (e: Exception) {
                            }
                        }, 2000)
                    }
                }
            }
        } catch (e: SecurityException) {
            HeartRateBle.sendEvent(mapOf("type" to "error", "message" to "Izin Bluetooth dicabut."))
        }
    }

    /**
     * Runs regardless of the discovery status; a missing service or characteristic is reported as
     * an error.
     */
    override fun onServicesDiscovered(g: BluetoothGatt, status: Int) {
        try {
            val service = g.getService(HeartRateBle.HEART_RATE_SERVICE_UUID)
            val characteristic: BluetoothGattCharacteristic? = service?.getCharacteristic(HeartRateBle.HEART_RATE_MEASUREMENT_UUID)

            if (characteristic != null) {
                // The local flag alone is not enough: the device sends nothing until the
                // descriptor holds the enable value.
                g.setCharacteristicNotification(characteristic, true)
                val descriptor = characteristic.getDescriptor(HeartRateBle.CLIENT_CONFIG_UUID)
                descriptor?.let {
                    // API 33 takes the value in the write call, while older versions set it on the
                    // descriptor first.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        g.writeDescriptor(
                            it,
                            BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                        )
                    } else {
                        it.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                        g.writeDescriptor(it)
                    }
                }
                // "connected" is reported only after notifications are requested, not when the
                // link comes up.
                HeartRateBle.sendEvent(
                    mapOf(
                        "type" to "state",
                        "state" to "connected",
                        "id" to g.device.address,
                        "name" to HeartRateBle.deviceName
                    )
                )
            } else {
                HeartRateBle.sendEvent(
                    mapOf(
                        "type" to "error",
                        "message" to "Perangkat ini tidak menyiarkan detak jantung (layanan 0x180D)."
                    )
                )
            }
        } catch (e: SecurityException) {
            HeartRateBle.sendEvent(mapOf("type" to "error", "message" to "Izin Bluetooth dicabut."))
        }
    }

    override fun onCharacteristicChanged(g: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        // Older Android versions call this overload, with the bytes held on the characteristic; a
        // null value is skipped.
        @Suppress("DEPRECATION")
        HeartRateBle.parseHeartRateData(characteristic.uuid, characteristic.value ?: return)
    }

    override fun onCharacteristicChanged(g: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
        HeartRateBle.parseHeartRateData(characteristic.uuid, value)
    }
}
