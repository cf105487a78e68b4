/*
 * Routes many unrelated callbacks through one class, where the constructor's kind picks how each
 * interface method behaves. Any kind a method does not name falls to that method's default branch.
 * Cursor and record inputs become lists or flags, messaging events become encoded bytes, and task
 * results become registration strings or exceptions. The Flutter method-call path either drives a
 * BLE heart-rate sensor through state shared on HeartRateBle (scan callback, GATT link, pending
 * address, context) or manages activity-recognition updates through ActivityTracker. Connect and
 * scan each stop any running scan first, and release() runs before every new activity
 * registration.
 */
package app.platform

import android.Manifest
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.SurfaceTexture
import android.os.BatteryManager
import android.os.Bundle
import android.os.Build
import android.os.ParcelUuid
import android.util.Base64
import android.util.Log
import android.view.Surface
import androidx.lifecycle.c0_2
import app.api.ApiConfig
import app.api.ClientKey
import app.camera.FrameSource
import app.camera.SurfaceProvider
import app.cipher.KeyStoreCipher
import app.component.ComponentContainer
import app.container.ContainerExtractor
import app.ralvezo.worker.ActivityReceiver
import app.ralvezo.worker.ActivityTracker
import app.ralvezo.worker.HeartRateBle
import app.ralvezo.worker.HeartRateScanCallback
import app.encoding.ProtoEncoder
import app.extractor.Extractor
import app.extractor.ExtractorFactory
import app.function.ValueFunction
import app.graphics.SurfaceCleanup
import app.health.convert.MainExecutor
import app.health.convert.ServiceHelper
import app.media.TrackEntry
import app.messaging.MessagingEvent
import app.parsing.ParserFactories
import app.priority.PriorityMapping
import app.recognition.ActivityRecognitionClient
import app.reflect.ObjectConstructor
import app.reflect.OrderedMap
import app.storage.CursorFunction
import app.store.RecordSet
import app.task.DelayedAction
import app.tasks.Continuation
import app.tasks.Task
import app.timing.TimestampOffset
import app.transform.Transformer
import app.transport.TransportContext
import app.transport.TransportContextBuilder
import app.util.ListTransforms
import app.util.ResultValues
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap

/**
 * kind is never validated, so every method quietly falls back to its else branch for values it
 * does not list. For example, kind 25 from the secondary constructor makes construct return a
 * ConcurrentHashMap, createExtractors a ContainerExtractor, e a c_2, onMethodCall the
 * activity-recognition path, then the bundle parser and apply the messaging encoder.
 */
class TaskDispatcher(val kind: Int) :
        ExtractorFactory,
        CursorFunction,
        Transformer,
        ObjectConstructor,
        SurfaceProvider,
        MethodChannel.MethodCallHandler,
        Continuation,
        ValueFunction,
        com.it_nomads.fluttersecurestorage.ciphers.b_2,
        com.it_nomads.fluttersecurestorage.ciphers.g_2 {

    /**
     * The container argument is not read; every instance built this way gets kind 25.
     */
    constructor(container: ComponentContainer) : this(25)

    /**
     * Builds a new c0_2 from the given context and cipher on every call, whatever the kind.
     */
    override fun a(context: Context, settings: KeyStoreCipher): c0_2 {
        return c0_2(context, settings)
    }

    override fun apply(input: Any?): Any? {
        // Only kinds 3, 4, 5 and 22 are named; every other kind casts the input to MessagingEvent,
        // so a different input type throws ClassCastException.
        when (kind) {
            4 -> {
                // Only the row count is read, so the cursor position is left untouched.
                return (input as Cursor).count > 0
            }
            3 -> {
                // Iteration starts from the cursor's current position, so rows already passed are
                // skipped; afterwards the cursor sits past the last row and is not closed here.
                val cursor: Cursor = input as Cursor
                val list: MutableList<Any?> = mutableListOf()
                while (cursor.moveToNext()) {
                    val transportContext: TransportContextBuilder = TransportContext.builder()
                    // A null in column 1 throws and aborts the whole call, so contexts already
                    // built from earlier rows are lost rather than returned.
                    val string: String =
                            cursor.getString(1) ?: throw NullPointerException("Null backendName")
                    transportContext.backendName = string
                    // Column 2 holds an int that PriorityMapping.valueOf turns into the priority.
                    transportContext.priority = PriorityMapping.valueOf(cursor.getInt(2))
                    val string2: String? = cursor.getString(3)
                    // Column 3 may be null, giving null extras; otherwise it is decoded with flag
                    // 0 (Base64.DEFAULT), and malformed text makes decode throw
                    // IllegalArgumentException.
                    transportContext.extras = if (string2 == null) null else Base64.decode(string2, 0)
                    list.add(transportContext.build())
                }
                return list
            }
            5 -> {
                val records: RecordSet = input as RecordSet
                // load() must run before entries is read, because the mapping below reads
                // entries.items right after it.
                records.load()
                return ResultValues.fromList(
                        ListTransforms.map(
                                records.entries.items,
                                com.it_nomads.fluttersecurestorage.ciphers.d_2(5)
                        )
                )
            }
            22 -> {
                return ResultValues.fromValue((input as TrackEntry).payload)
            }
            else -> {
                val model: MessagingEvent = input as MessagingEvent
                val objectEncoder: ProtoEncoder =
                        com.google.firebase.messaging.r_2.a
                // The encoder writes into an in-memory buffer, so the only IOException would come
                // from the encoder itself.
                val byteArrayOutputStream: ByteArrayOutputStream = ByteArrayOutputStream()
                try {
                    objectEncoder.encode(byteArrayOutputStream, model)
                } catch (unused: IOException) {
                }
                // Because the IOException is swallowed, a failed encode still returns whatever
                // bytes were written before the failure, possibly an empty array.
                return byteArrayOutputStream.toByteArray()
            }
        }
    }

    override fun onSurfaceRequested(frameSource: FrameSource) {
        val surfaceTexture = SurfaceTexture(0)
        // Buffer size follows the requested resolution, so a 1280x720 request yields 1280x720
        // buffers.
        surfaceTexture.setDefaultBufferSize(
                frameSource.resolution.width,
                frameSource.resolution.height
        )
        surfaceTexture.detachFromGLContext()
        val surface = Surface(surfaceTexture)
        // The consumer receives the surface together with the main executor and a SurfaceCleanup
        // built from both the surface and its texture, so both objects stay reachable from that
        // callback.
        frameSource.provideSurface(
                surface,
                MainExecutor.get(),
                SurfaceCleanup(1, surface, surfaceTexture)
        )
    }

    override fun createExtractors(): Array<Extractor> {
        // Each call returns a one-element array holding a new extractor instance; kinds other than
        // 0, 1 and 2 get a ContainerExtractor.
        return when (kind) {
            2 -> arrayOf<Extractor>(
                    StreamExtractor(
                            1, 1, ParserFactories.DEFAULT,
                            TimestampOffset(0L), PayloadReaderFactory(0)
                    )
            )

            0 -> arrayOf<Extractor>(BasicExtractor())
            1 -> arrayOf<Extractor>(CallbackHolder())
            else -> arrayOf<Extractor>(ContainerExtractor())
        }
    }

    override fun e(context: Context): KeyStoreCipher {
        // Only kind 27 yields a KeyStoreCipher; every other kind gets a c_2 for the same context.
        return when (kind) {
            27 -> KeyStoreCipher(context)
            else -> com.it_nomads.fluttersecurestorage.ciphers.c_2(context)
        }
    }

    override fun construct(): Any {
        // Each call returns a new empty collection: kinds 8 to 15 pick the listed type, and any
        // other kind gets a ConcurrentHashMap.
        return when (kind) {
            8 -> TreeMap<Any, Any>()
            9 -> LinkedHashMap<Any, Any>()
            10 -> OrderedMap()
            11 -> TreeSet<Any>()
            12 -> LinkedHashSet<Any>()
            13 -> ArrayDeque<Any>()
            14 -> ArrayList<Any>()
            15 -> ConcurrentSkipListMap<Any, Any>()
            else -> ConcurrentHashMap<Any, Any>()
        }
    }

    override fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {
        // Kind 18 serves the heart-rate BLE channel; every other kind serves the
        // activity-recognition channel.
        when (kind) {
            18 -> {
                val method = methodCall.method
                // A call whose method name is null is answered with notImplemented, like an
                // unknown name.
                if (method != null) {
                    when (method) {
                        "scan" -> {
                            // Scan outcomes are reported through success with Indonesian text, and
                            // an empty string means the scan started, so the caller has to check
                            // the returned text rather than an error callback.
                            val bluetoothAdapter: BluetoothAdapter? = HeartRateBle.getBluetoothAdapter()
                            if (bluetoothAdapter == null) {
                                result.success("Perangkat ini tidak mendukung Bluetooth.")
                                return
                            } else if (!bluetoothAdapter.isEnabled) {
                                result.success("Bluetooth mati. Nyalakan Bluetooth lalu coba lagi.")
                                return
                            } else {
                                val bluetoothLeScanner: BluetoothLeScanner? =
                                        bluetoothAdapter.bluetoothLeScanner
                                if (bluetoothLeScanner != null) {
                                    // Any earlier scan is stopped first, so two scan callbacks
                                    // never run at once.
                                    HeartRateBle.stopScan()
                                    val heartRateScanCallback =
                                            HeartRateScanCallback()
                                    try {
                                        // Results are limited to devices advertising the
                                        // heart-rate service UUID, in low-latency mode.
                                        bluetoothLeScanner.startScan(listOf(
                                                ScanFilter.Builder()
                                                        .setServiceUuid(
                                                                ParcelUuid(
                                                                        HeartRateBle.HEART_RATE_SERVICE_UUID
                                                                )
                                                        )
                                                        .build()
                                        ), ScanSettings.Builder()
                                                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                                                .build(), heartRateScanCallback)
                                        // The callback is stored only after startScan returns, so
                                        // a throwing start leaves scanCallback as the earlier
                                        // stopScan left it.
                                        HeartRateBle.scanCallback =
                                                heartRateScanCallback
                                        HeartRateBle.sendEvent(
                                                mapOf(
                                                        Pair(
                                                                "type",
                                                                "state"
                                                        ),
                                                        Pair(
                                                                "state",
                                                                "scanning"
                                                        )
                                                )
                                        )
                                        // Scanning is stopped again after 20 seconds.
                                        HeartRateBle.handler.postDelayed(
                                                DelayedAction(3),
                                                20000L
                                        )
                                        result.success("")
                                        return
                                    } catch (e: SecurityException) {
                                        result.success("Izin Bluetooth belum diberikan.")
                                        return
                                    } catch (e: Exception) {
                                        result.success(
                                                "Pemindaian gagal: " + e.message
                                        )
                                        return
                                    }
                                } else {
                                    result.success("Bluetooth LE tidak tersedia.")
                                    return
                                }
                            }
                        }

                        "stopScan" -> {
                            HeartRateBle.stopScan()
                            result.success(null)
                            return
                        }

                        "connect" -> {
                            // A missing "id" becomes an empty string, which checkBluetoothAddress
                            // rejects, so the reply is the invalid-address message.
                            val address: String =
                                    methodCall.argument<String>("id")
                                            ?: ""
                            val bluetoothAdapter: BluetoothAdapter? = HeartRateBle.getBluetoothAdapter()
                            // Checks run in order: adapter present, adapter enabled, address well
                            // formed; the first failing check decides the reply.
                            if (bluetoothAdapter == null) {
                                result.success(
                                        "Perangkat ini tidak mendukung Bluetooth."
                                )
                                return
                            } else if (!bluetoothAdapter.isEnabled) {
                                result.success(
                                        "Bluetooth mati. Nyalakan Bluetooth lalu coba lagi."
                                )
                                return
                            } else if (!BluetoothAdapter.checkBluetoothAddress(
                                            address
                                    )
                            ) {
                                result.success("Alamat sensor tidak valid.")
                                return
                            } else {
                                // Any running scan is stopped and any existing link is torn down
                                // before a new connection is attempted.
                                HeartRateBle.stopScan()
                                HeartRateBle.gatt?.let { bluetoothGattOld ->
                                    HeartRateBle.gatt = null
                                    try {
                                        bluetoothGattOld.disconnect()
                                        bluetoothGattOld.close()
                                    } catch (unused: Exception) {
                                    }
                                }
                                // The address is stored before the connection attempt and is not
                                // cleared if the attempt below throws.
                                HeartRateBle.pendingAddress =
                                        address
                                try {
                                    val remoteDevice: BluetoothDevice =
                                            bluetoothAdapter.getRemoteDevice(address)
                                    // Reading the name can throw SecurityException when the
                                    // connect permission is missing; the name then falls back to
                                    // an empty string.
                                    val deviceName: String = try {
                                        remoteDevice.name ?: ""
                                    } catch (unused: SecurityException) {
                                        ""
                                    }
                                    HeartRateBle.deviceName =
                                            deviceName
                                    // The connecting event is sent before connectGatt, so it goes
                                    // out even when no context exists and no link is opened.
                                    HeartRateBle.sendEvent(
                                            mapOf(
                                                    Pair("type", "state"),
                                                    Pair("state", "connecting"),
                                                    Pair("id", address),
                                                    Pair("name", deviceName)
                                            )
                                    )
                                    // Without a context no connection is opened.
                                    HeartRateBle.gatt =
                                            HeartRateBle.context?.let { context ->
                                                remoteDevice.connectGatt(
                                                        context,
                                                        false,
                                                        HeartRateBle.gattCallback,
                                                        BluetoothDevice.TRANSPORT_LE
                                                )
                                            }
                                    // An empty string only means the attempt began; the link's
                                    // later state arrives through HeartRateBle.gattCallback.
                                    result.success("")
                                    return
                                } catch (unused: SecurityException) {
                                    result.success(
                                            "Izin Bluetooth belum diberikan."
                                    )
                                    return
                                } catch (e: Exception) {
                                    result.success(
                                            "Gagal menyambung: " + e.message
                                    )
                                    return
                                }
                            }
                        }

                        "disconnect" -> {
                            // The pending address is cleared before the link is closed.
                            HeartRateBle.pendingAddress = null
                            HeartRateBle.gatt?.let { bluetoothGattOld ->
                                HeartRateBle.gatt = null
                                try {
                                    bluetoothGattOld.disconnect()
                                    bluetoothGattOld.close()
                                } catch (unused: Exception) {
                                }
                            }
                            // The idle event is sent whether or not a link existed.
                            HeartRateBle.sendEvent(
                                    mapOf(
                                            Pair("type", "state"),
                                            Pair("state", "idle")
                                    )
                            )
                            result.success(null)
                            return
                        }

                        "battery" -> {
                            val context: Context? = HeartRateBle.context
                            // With no stored context the reply is level -1 and charging false.
                            if (context == null) {
                                result.success(
                                        mapOf(
                                                Pair("level", -1),
                                                Pair("charging", false)
                                        )
                                )
                                return
                            } else {
                                // Passing a null receiver returns the sticky battery intent
                                // without registering anything, so there is nothing to unregister
                                // later.
                                val intent: Intent? =
                                        context.registerReceiver(
                                                null,
                                                IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                                        )
                                val level = intent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
                                val scale = intent?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
                                val status = intent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
                                // Integer division truncates: level 45 with scale 100 gives 45,
                                // and level 1 with scale 3 gives 33; a scale of 0 or a missing
                                // extra gives -1 instead of dividing.
                                val percent =
                                        if (level < 0 || scale <= 0) -1 else level * 100 / scale
                                // charging is true for both the CHARGING and FULL statuses.
                                result.success(
                                        mapOf(
                                                Pair("level", percent),
                                                Pair(
                                                        "charging",
                                                        status == BatteryManager.BATTERY_STATUS_CHARGING ||
                                                                status == BatteryManager.BATTERY_STATUS_FULL
                                                )
                                        )
                                )
                                return
                            }
                        }

                        else -> {
                            result.notImplemented()
                            return
                        }
                    }
                } else {
                    result.notImplemented()
                    return
                }
            }

            else -> {
                val method = methodCall.method
                if (method == "start") {
                    // A missing interval defaults to 10000 ms; reading it as Number accepts both
                    // Int and Long from the channel, so 5000 becomes 5000L.
                    val intervalMs =
                            (methodCall.argument<Number>("intervalMs")
                                    ?: 10000).toLong()
                    var started = true
                    val context: Context? = ActivityTracker.context
                    if (context != null) {
                        val sdkInt = Build.VERSION.SDK_INT
                        // Below API 29 ACTIVITY_RECOGNITION is not a runtime permission, so only
                        // newer versions check the grant.
                        if (sdkInt < 29 || ServiceHelper.checkSelfPermission(
                                        context,
                                        Manifest.permission.ACTIVITY_RECOGNITION
                                ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            try {
                                // Earlier receiver and pending-intent state is released first, so
                                // a repeated start replaces the previous registration instead of
                                // adding another.
                                ActivityTracker.release()
                                val activityReceiver =
                                        ActivityReceiver()
                                // The receiver is not exported, so only broadcasts sent from
                                // inside this app reach it.
                                ServiceHelper.registerReceiver(
                                        context,
                                        activityReceiver,
                                        IntentFilter(
                                                "co.id.ralvezo.ralvezo_one.MOTION_UPDATE"
                                        ),
                                        null,
                                        Context.RECEIVER_NOT_EXPORTED
                                )
                                ActivityTracker.activityReceiver =
                                        activityReceiver
                                // The intent is made explicit with the app's package.
                                // FLAG_UPDATE_CURRENT reuses any existing pending intent with the
                                // same request code. From API 31 a mutability flag is required,
                                // and FLAG_MUTABLE lets the recognition service add its results to
                                // the delivered intent.
                                val pendingIntent: PendingIntent =
                                        PendingIntent.getBroadcast(
                                                context,
                                                7301,
                                                Intent(
                                                        "co.id.ralvezo.ralvezo_one.MOTION_UPDATE"
                                                )
                                                        .setPackage(context.packageName),
                                                PendingIntent.FLAG_UPDATE_CURRENT or
                                                        (if (sdkInt >= 31) PendingIntent.FLAG_MUTABLE else 0)
                                        )
                                ActivityTracker.pendingIntent = pendingIntent
                                // Updates are requested at intervalMs and delivered as broadcasts
                                // through the pending intent registered above.
                                ActivityRecognitionClient(
                                        context,
                                        ActivityRecognitionClient.API,
                                        ApiConfig.NO_OPTIONS,
                                        ClientKey.DEFAULT
                                ).requestUpdates(
                                        intervalMs,
                                        pendingIntent
                                )
                            } catch (t: Throwable) {
                                // Any Throwable undoes the partial registration through release()
                                // and reports false.
                                ActivityTracker.release()
                                started = false
                            }
                        } else {
                            started = false
                        }
                    } else {
                        started = false
                    }
                    // true only means no step here threw; a missing context, a missing permission
                    // or any failure gives false.
                    result.success(started)
                    return
                } else if (method == "stop") {
                    ActivityTracker.release()
                    // stop always answers true, even when nothing was running.
                    result.success(true)
                    return
                } else {
                    result.notImplemented()
                    return
                }
            }
        }
    }

    override fun then(
            task: Task
    ): Any {
        // Kinds 23 and 24 return fixed values without reading the task.
        return when (kind) {
            23 -> 403
            24 -> -1
            else -> {
                // A null bundle is treated as SERVICE_NOT_AVAILABLE.
                val bundle: Bundle? = task.getResult() as Bundle?
                if (bundle == null) {
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
                // Keys are checked in order registration_id, unregistered, error, so a bundle
                // holding both registration_id and error returns the registration string.
                val string = bundle.getString("registration_id")
                if (string != null) {
                    return string
                } else {
                    val string2: String? = bundle.getString("unregistered")
                    if (string2 != null) {
                        return string2
                    }
                    val string3: String? = bundle.getString("error")
                    // Error "RST" becomes INSTANCE_ID_RESET; any other error text, for example
                    // "X", is thrown unchanged as IOException("X").
                    if ("RST" == string3) {
                        throw IOException("INSTANCE_ID_RESET")
                    }
                    if (string3 != null) {
                        throw IOException(string3)
                    }
                    // The new Throwable only supplies a stack trace for the warning; the caller
                    // then gets SERVICE_NOT_AVAILABLE.
                    val exc = Throwable()
                    Log.w(
                            "FirebaseMessaging",
                            "Unexpected response: $bundle",
                            exc
                    )
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
            }
        }
    }
}
