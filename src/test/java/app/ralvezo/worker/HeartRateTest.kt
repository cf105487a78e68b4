/*
 * Drives the heart-rate method channel through a launched MainActivity while Robolectric's
 * Bluetooth shadows play the adapter, the LE scanner and the strap's GATT link. Each test records
 * every event on ralvezo/heart_rate_events as its toString. It fakes what the scanner or strap
 * would do through the shadow callbacks, then idles the main looper so posted work lands before
 * the assertions. Replies come through AppStart.call as "success " plus the shown result, so an
 * empty string reads "success " and null reads "success null". Messages meant for the user arrive
 * as success replies carrying the text.
 */
package app.ralvezo.worker

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.os.Looper
import co.id.ralvezo.ralvezo_one.AppStart
import io.flutter.plugin.common.EventChannel
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID

/** The heart-rate channel as MainActivity joins it, over Robolectric's Bluetooth shadows. */
@RunWith(RobolectricTestRunner::class)
class HeartRateTest {
    /**
     * Filled by the sink registered in launch; tests clear it between phases so each assertion
     * sees only the events of its own step.
     */
    private val events = mutableListOf<String>()
    private lateinit var adapter: BluetoothAdapter

    @Before
    fun launch() {
        val activity = AppStart.launch()
        activity.flutterEngine!!.dartExecutor.listen("ralvezo/heart_rate_events", null, object : EventChannel.EventSink {
            override fun success(event: Any?) { events.add(event.toString()) }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}
            override fun endOfStream() {}
        })
        // Taken from the launched activity's BluetoothManager so the shadows set up below act on
        // the adapter the app reads; it starts disabled, which
        // bluetoothOffAndBadAddressAnswerMessages relies on.
        adapter = activity.getSystemService(BluetoothManager::class.java).adapter
    }

    /** HeartRateBle keeps its state in an object that outlives one test. */
    @After
    fun release() {
        // Both calls are made even when a test never scanned or connected, and their replies are
        // ignored.
        call("disconnect")
        call("stopScan")
    }

    private fun call(method: String, args: Any? = null) = AppStart.call("ralvezo/heart_rate", method, args)

    /**
     * Advances the paused main looper's clock by ms and runs whatever falls due, so the scan
     * timeout and the reconnect delay are reached without real waiting; 0 runs only what is
     * already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** An advertisement: flags, the complete 16-bit service list (if any) and the complete name. */
    private fun advert(address: String, name: String, services: ByteArray): ScanResult {
        // Each block is length, type, data: for "Strap" the name block's length byte is 6, the
        // five name bytes plus the type byte 9.
        val bytes = byteArrayOf(2, 1, 6) + services + byteArrayOf((name.length + 1).toByte(), 9) + name.toByteArray()
        // RSSI -60 is what the device event is expected to report.
        return ScanResult(adapter.getRemoteDevice(address), ScanRecord.parseFromBytes(bytes), -60, 0L)
    }

    /** A strap with the heart-rate service, its measurement characteristic and the config descriptor. */
    private fun heartRateService(): BluetoothGattService {
        val service = BluetoothGattService(HeartRateBle.HEART_RATE_SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val measurement = BluetoothGattCharacteristic(
            HeartRateBle.HEART_RATE_MEASUREMENT_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        // The descriptor is attached before the characteristic joins the service, so it is present
        // for the enable-notification write after discovery.
        measurement.addDescriptor(BluetoothGattDescriptor(HeartRateBle.CLIENT_CONFIG_UUID, BluetoothGattDescriptor.PERMISSION_WRITE))
        service.addCharacteristic(measurement)
        return service
    }

    /** connect, then the strap accepts the link; the gatt the app opened is returned. */
    private fun connect(address: String, service: BluetoothGattService): BluetoothGatt {
        // A successful connect answers an empty string, so the reply is "success " with a trailing
        // space.
        assertEquals("success ", call("connect", mapOf("id" to address)))
        // The link is opened during the call, so the gatt already exists here.
        val gatt = HeartRateBle.gatt!!
        // Registered before the connected callback fires, so the service is in place when the app
        // looks for it after connecting.
        shadowOf(gatt).addDiscoverableService(service)
        shadowOf(gatt).gattCallback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        idle()
        return gatt
    }

    private fun notify(gatt: BluetoothGatt, vararg bytes: Int) {
        val measurement = gatt.getService(HeartRateBle.HEART_RATE_SERVICE_UUID)
            .getCharacteristic(HeartRateBle.HEART_RATE_MEASUREMENT_UUID)
        // The int varargs are narrowed to bytes, e.g. 0x48 becomes 72, and delivered through the
        // three-argument onCharacteristicChanged.
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, measurement, ByteArray(bytes.size) { bytes[it].toByte() })
        idle()
    }

    @Test
    fun strapIsFoundConnectedAndStreamsBeats() {
        shadowOf(adapter).setEnabled(true)
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        // The service block 3, 3, 0x0D, 0x18 lists 0x180D low byte first; the second advert lists
        // no service and is expected to give no device event.
        scanner.addScanResult(advert("11:22:33:44:55:66", "Strap", byteArrayOf(3, 3, 0x0D, 0x18)))
        scanner.addScanResult(advert("11:22:33:44:55:77", "Lamp", byteArrayOf()))

        assertEquals("success ", call("scan"))
        // Sorted because the order of the device and state events is not pinned; "{type=device"
        // sorts before "{type=state".
        assertEquals(listOf(
            "{type=device, id=11:22:33:44:55:66, name=Strap, rssi=-60}",
            "{type=state, state=scanning}"), events.sorted())
        events.clear()

        val gatt = connect("11:22:33:44:55:66", heartRateService())
        // Connecting is expected to stop the scan, leaving no scan callback registered.
        assertTrue(scanner.scanCallbacks.isEmpty())
        // The client config descriptor was written with the enable-notification value after
        // services were discovered.
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, shadowOf(gatt).latestWrittenBytes)
        notify(gatt, 0x00, 0x48)
        // name is empty because connect passes only the id; 0x00, 0x48 is an 8-bit value of 72
        // with the contact-supported bit clear, which still reports contact=true.
        assertEquals(listOf(
            "{type=state, state=connecting, id=11:22:33:44:55:66, name=}",
            "{type=state, state=connected, id=11:22:33:44:55:66, name=}",
            "{type=hr, bpm=72, contact=true}"), events)
    }

    @Test
    fun bluetoothOffAndBadAddressAnswerMessages() {
        // With the adapter still disabled, scan and connect answer the same message as a success
        // reply, not an error.
        assertEquals("success Bluetooth mati. Nyalakan Bluetooth lalu coba lagi.", call("scan"))
        assertEquals("success Bluetooth mati. Nyalakan Bluetooth lalu coba lagi.", call("connect", mapOf("id" to "11:22:33:44:55:66")))
        shadowOf(adapter).setEnabled(true)
        // An address not in colon form and a missing id answer the same message.
        assertEquals("success Alamat sensor tidak valid.", call("connect", mapOf("id" to "11-22-33")))
        assertEquals("success Alamat sensor tidak valid.", call("connect", emptyMap<String, Any>()))
        // Neither rejection opens a link or emits an event.
        assertNull(HeartRateBle.gatt)
        assertTrue(events.isEmpty())
    }

    @Test
    fun scanStopsAfterTwentySeconds() {
        shadowOf(adapter).setEnabled(true)
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        call("scan")
        // At 19 s the scan is still registered; one more second reaches the 20 s timeout and the
        // callback is gone.
        idle(19_000)
        assertEquals(1, scanner.scanCallbacks.size)
        idle(1_000)
        assertTrue(scanner.scanCallbacks.isEmpty())
    }

    @Test
    fun measurementFlagsPickWidthAndContact() {
        shadowOf(adapter).setEnabled(true)
        val gatt = connect("11:22:33:44:55:66", heartRateService())
        events.clear()
        // Flag bit 0 selects a 16-bit little-endian value: 0x2C + 0x01 * 256 = 300.
        notify(gatt, 0x01, 0x2C, 0x01) // 16-bit value: 300
        notify(gatt, 0x01, 0x48) // 16-bit flag but one byte: byte 1 alone
        // In the GATT heart-rate layout bit 2 (0x04) marks contact as supported and bit 1 (0x02)
        // as detected; 0x06 has both, 0x04 only the first, so the next line reports contact=false.
        notify(gatt, 0x06, 0x48) // contact supported and detected
        notify(gatt, 0x04, 0x48) // contact supported, not detected
        // A lone flags byte carries no value, and no event is expected for it.
        notify(gatt, 0x00) // too short
        // A characteristic with another UUID carrying a valid payload; only four events are
        // expected, so it is ignored.
        val other = BluetoothGattCharacteristic(HeartRateBle.CLIENT_CONFIG_UUID, 0, 0)
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, other, byteArrayOf(0, 0x48))
        idle()
        assertEquals(listOf(
            "{type=hr, bpm=300, contact=true}",
            "{type=hr, bpm=72, contact=true}",
            "{type=hr, bpm=72, contact=true}",
            "{type=hr, bpm=72, contact=false}"), events)
    }

    @Test
    fun strapWithoutHeartRateServiceSendsError() {
        shadowOf(adapter).setEnabled(true)
        // The strap offers only a service with another UUID, so no heart-rate measurement
        // characteristic can be found.
        connect("11:22:33:44:55:66", BluetoothGattService(UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb"), 0))
        // The missing service is reported as an error event, the last one emitted after
        // connecting.
        assertEquals("{type=error, message=Perangkat ini tidak menyiarkan detak jantung (layanan 0x180D).}", events.last())
    }

    @Test
    fun droppedStrapReconnectsUntilDisconnected() {
        shadowOf(adapter).setEnabled(true)
        val gatt = connect("11:22:33:44:55:66", heartRateService())
        events.clear()
        // The strap drops the link with a success status.
        shadowOf(gatt).gattCallback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED)
        idle()
        assertEquals(listOf("{type=state, state=disconnected, id=11:22:33:44:55:66, name=}"), events)
        // The dropped gatt is closed and cleared at once, before any retry.
        assertTrue(shadowOf(gatt).isClosed)
        assertNull(HeartRateBle.gatt)
        // After 2 s a new gatt to the same address is open, a fresh object rather than the old
        // one.
        idle(2_000)
        val again = HeartRateBle.gatt!!
        assertNotSame(gatt, again)
        assertEquals("11:22:33:44:55:66", again.device.address)

        events.clear()
        // disconnect answers null and closes the retry link.
        assertEquals("success null", call("disconnect"))
        assertTrue(shadowOf(again).isClosed)
        // Idling 5 s, longer than the 2 s retry delay, opens no further link once disconnect was
        // asked for.
        idle(5_000)
        assertNull(HeartRateBle.gatt)
        assertEquals("{type=state, state=idle}", events.last())
    }

    @Test
    fun batteryReadsTheStickyBroadcast() {
        // With no battery broadcast yet the reply is level -1 and not charging.
        assertEquals("success {level=-1, charging=false}", call("battery"))
        // level 45 on scale 50 gives 45 * 100 / 50 = 90; status 2 is BatteryManager's charging
        // status.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra("level", 45).putExtra("scale", 50).putExtra("status", 2))
        assertEquals("success {level=90, charging=true}", call("battery"))
        // Scale 0 gives no percentage, so level is -1 again; status 3 is discharging and reads as
        // not charging.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra("level", 45).putExtra("scale", 0).putExtra("status", 3))
        assertEquals("success {level=-1, charging=false}", call("battery"))
    }
}
