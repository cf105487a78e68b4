package co.id.ralvezo.ralvezo_one

import android.app.Activity
import android.app.Service
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.health.convert.WidgetUpdater
import app.ralvezo.worker.HeartRateBle
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController

/**
 * The app's start (see README): launches MainActivity through its lifecycle and plays the Dart
 * side. Robolectric is the Android host: services the app starts are run, activities of the app it
 * starts are launched. Options (system properties):
 * - grant: permissions the user has granted, comma separated;
 * - fakes=recorder: a microphone feeding known PCM, an AAC encoder and free storage (MeetingRecorderTest);
 * - content (JSON): {"content://…": file path}, content the resolver serves as another app's
 *   provider would (a shared sticker, a document to read or copy);
 * - channel, method, args (JSON): one method call, its reply and events printed;
 * - steps: a JSON array of steps, each {"call": [channel, method, args]} (with "later": true its
 *   reply is printed when it comes, e.g. a pickTree answered by a later result), {"intent": {...}} sent to
 *   an activity or as a broadcast, {"result": {requestCode, resultCode, data}} for the activity's
 *   pending request, {"lifecycle": "stop"|"start"} for MainActivity, {"download": {id, status, text}}
 *   (DownloadManager ends a download), {"notifications": true} (prints them), {"wait": ms}, or
 *   {"widget": {provider, data}};
 * - widget, data (JSON): places a widget with that home-widget data and prints its texts.
 * Run by name only: `mvn test -Dtest=AppStart ...`.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        if ("recorder" in (System.getProperty("fakes") ?: "").split(',')) installRecorderFakes(java.io.File("/"))
        // content: {"content://…": "/path/of/a/file"}, served by the content resolver as a provider would.
        System.getProperty("content")?.takeIf { it.isNotBlank() }?.let { json ->
            val files = JSONObject(json)
            val resolver = shadowOf(RuntimeEnvironment.getApplication().contentResolver)
            for (uri in files.keys()) resolver.registerInputStreamSupplier(Uri.parse(uri)) { java.io.FileInputStream(files.getString(uri)) }
        }
        System.getProperty("grant")?.split(',')?.filter { it.isNotBlank() }?.let { grant(*it.toTypedArray()) }
        val activity = launch()
        if (System.getProperty("bluetooth") == "on") bluetoothOn(System.getProperty("strap"))
        val dart = activity.flutterEngine!!.dartExecutor
        println("channels: " + dart.channels.joinToString(", "))
        for (name in dart.channels.toList()) dart.listen(name, null, PrintingSink(name))

        val channel = System.getProperty("channel")
        if (!channel.isNullOrEmpty()) {
            println("reply: " + call(channel, System.getProperty("method") ?: "", fromJson(System.getProperty("args"))))
        }
        val steps = System.getProperty("steps")
        if (!steps.isNullOrBlank()) {
            val list = JSONArray(steps)
            for (i in 0 until list.length()) step(list.getJSONObject(i))
        }
        val widget = System.getProperty("widget")
        if (!widget.isNullOrEmpty()) {
            println("widget: " + placeWidget(widget, JSONObject(System.getProperty("data") ?: "{}")))
        }
        pump()
    }

    private fun step(step: JSONObject) {
        when {
            step.has("call") && step.optBoolean("later") -> {
                val c = step.getJSONArray("call")
                callLater(c.getString(0), c.getString(1), if (c.length() > 2) value(c.get(2)) else null)
            }
            step.has("call") -> {
                val c = step.getJSONArray("call")
                val args = if (c.length() > 2) value(c.get(2)) else null
                println("reply ${c.getString(0)} ${c.getString(1)}: " + call(c.getString(0), c.getString(1), args))
            }
            step.has("intent") -> send(step.getJSONObject("intent"))
            step.has("result") -> {
                val r = step.getJSONObject("result")
                val activity = controller!!.get()
                val data = Intent().apply { r.optString("data").takeIf { it.isNotEmpty() }?.let { setData(Uri.parse(it)) } }
                val request = shadowOf(activity).nextStartedActivityForResult
                if (request == null) println("result: no pending request")
                else shadowOf(activity).receiveResult(request.intent, r.optInt("resultCode", Activity.RESULT_OK), data)
            }
            step.has("strap") -> strap(step.getString("strap"))
            step.has("notify") -> notify(step.getJSONArray("notify"))
            step.has("lifecycle") -> {
                val c = controller!!
                if (step.getString("lifecycle") == "stop") c.pause().stop() else c.restart().resume()
                println("lifecycle: ${c.get().lifecycle.currentState}")
            }
            step.has("wait") -> {
                val until = System.currentTimeMillis() + step.getLong("wait")
                while (System.currentTimeMillis() < until) {
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
                    pump()
                    Thread.sleep(50)
                }
            }
            step.has("download") -> finishDownload(step.getJSONObject("download"))
            step.has("notifications") -> printNotifications()
            step.has("widget") -> {
                val w = step.getJSONObject("widget")
                println("widget: " + placeWidget(w.getString("provider"), w.optJSONObject("data") ?: JSONObject()))
            }
        }
        pump()
        RuntimeEnvironment.getApplication().getSystemService(ShortcutManager::class.java).dynamicShortcuts
            .takeIf { it.isNotEmpty() }?.let { l -> println("shortcuts: " + l.joinToString { "${it.id} ${it.intent?.dataString}" }) }
    }

    /** Bluetooth switched on; a heart-rate strap ("address,name") advertising service 0x180D in range. */
    private fun bluetoothOn(strap: String?) {
        val adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        if (strap.isNullOrBlank()) return
        val address = strap.substringBefore(',')
        val name = strap.substringAfter(',', "")
        val record = byteArrayOf(2, 1, 6, 3, 3, 0x0D, 0x18, (name.length + 1).toByte(), 9) + name.toByteArray()
        shadowOf(adapter.bluetoothLeScanner).addScanResult(
            ScanResult(adapter.getRemoteDevice(address), ScanRecord.parseFromBytes(record), -60, 0L))
    }

    /** The strap the app opened a GATT link to accepts it ("connected", offering the heart-rate service) or drops it. */
    private fun strap(state: String) {
        val gatt = HeartRateBle.gatt ?: return println("strap: no gatt")
        if (state == "connected") {
            val service = BluetoothGattService(HeartRateBle.HEART_RATE_SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY)
            val measurement = BluetoothGattCharacteristic(
                HeartRateBle.HEART_RATE_MEASUREMENT_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
            measurement.addDescriptor(BluetoothGattDescriptor(HeartRateBle.CLIENT_CONFIG_UUID, BluetoothGattDescriptor.PERMISSION_WRITE))
            service.addCharacteristic(measurement)
            shadowOf(gatt).addDiscoverableService(service)
        }
        shadowOf(gatt).gattCallback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS,
            if (state == "connected") BluetoothProfile.STATE_CONNECTED else BluetoothProfile.STATE_DISCONNECTED)
    }

    /** A heart-rate measurement notification from the connected strap (bytes as the GATT spec lays them out). */
    private fun notify(bytes: JSONArray) {
        val gatt = HeartRateBle.gatt ?: return println("notify: no gatt")
        val measurement = gatt.getService(HeartRateBle.HEART_RATE_SERVICE_UUID)
            ?.getCharacteristic(HeartRateBle.HEART_RATE_MEASUREMENT_UUID) ?: return println("notify: no heart-rate service")
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, measurement, ByteArray(bytes.length()) { bytes.getInt(it).toByte() })
    }

    /** An intent as Android would deliver it: to an activity of the app, or as a broadcast. */
    private fun send(json: JSONObject) {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent(json.optString("action").ifEmpty { null })
        json.optString("component").takeIf { it.isNotEmpty() }?.let { intent.setClassName(context, qualify(it)) }
        val data = json.optString("data").takeIf { it.isNotEmpty() }?.let(Uri::parse)
        val type = json.optString("type").takeIf { it.isNotEmpty() }
        if (data != null && type != null) intent.setDataAndType(data, type)
        else if (data != null) intent.data = data
        else if (type != null) intent.type = type
        json.optJSONObject("extras")?.let { extras ->
            for (key in extras.keys()) {
                when (val v = extras.get(key)) {
                    // DownloadManager's id extra is a long, as Android sends it.
                    is Int -> if (key == android.app.DownloadManager.EXTRA_DOWNLOAD_ID) intent.putExtra(key, v.toLong())
                        else intent.putExtra(key, v)
                    is Long -> intent.putExtra(key, v)
                    is Boolean -> intent.putExtra(key, v)
                    is JSONArray -> intent.putParcelableArrayListExtra(
                        key, ArrayList((0 until v.length()).map { Uri.parse(v.getString(it)) }))
                    else -> if (key == Intent.EXTRA_STREAM) intent.putExtra(key, Uri.parse(v.toString()))
                    else intent.putExtra(key, v.toString())
                }
            }
        }
        if (json.optString("send") == "broadcast") {
            context.sendBroadcast(intent)
        } else if (json.optString("send") == "sticky") {
            @Suppress("DEPRECATION") context.sendStickyBroadcast(intent)
        } else {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            val started = Robolectric.buildActivity(cls, intent).setup().get()
            println("activity ${cls.simpleName}: ${if (started.isFinishing) "finished" else "shown"}")
        }
    }

    /** DownloadManager's part when a download ends: the file at the request's destination, the row's status. */
    private fun finishDownload(d: JSONObject) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(android.app.DownloadManager::class.java)
        val request = shadowOf(manager).getRequest(d.getLong("id"))
        if (request == null) {
            println("download ${d.getLong("id")}: no such request")
            return
        }
        val status = d.optInt("status", android.app.DownloadManager.STATUS_SUCCESSFUL)
        shadowOf(request).status = status
        if (d.has("text")) java.io.File(shadowOf(request).destination.path!!).apply { parentFile?.mkdirs() }.writeText(d.getString("text"))
        println("download ${d.getLong("id")}: status $status ${shadowOf(request).destination}")
    }

    /** The app's posted notifications: id, title, text and what a tap starts. */
    private fun printNotifications() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager::class.java)
        for (n in shadowOf(manager).activeNotifications) {
            val tap = n.notification.contentIntent?.let { shadowOf(it).savedIntent }
            println("notification ${n.id}: ${n.notification.extras.getCharSequence("android.title")} | " +
                "${n.notification.extras.getCharSequence("android.text")} | tap ${tap?.action ?: ""} ${tap?.dataString ?: ""}".trim())
        }
    }

    private class PrintingSink(val channel: String) : EventChannel.EventSink {
        override fun success(event: Any?) = println("event $channel: ${show(event)}")
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
            println("event $channel: error $errorCode $errorMessage")
        override fun endOfStream() = println("event $channel: end")
    }

    companion object {
        private val runningServices = HashMap<String, ServiceController<out Service>>()
        private var servicesOf: Any? = null

        /** The services of the current application; each test has a new one. */
        private val services: HashMap<String, ServiceController<out Service>>
            get() {
                if (servicesOf !== RuntimeEnvironment.getApplication()) {
                    runningServices.clear()
                    servicesOf = RuntimeEnvironment.getApplication()
                }
                return runningServices
            }

        /** The running instance of a service the host started, or null. */
        @JvmStatic
        fun <T : Service> running(cls: Class<T>): T? = services[cls.name]?.get()?.let(cls::cast)

        /** Grants runtime permissions, as the user would in the permission dialog. */
        @JvmStatic
        fun grant(vararg permissions: String) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)
            // "Install unknown apps" is the user's switch in settings, not a runtime permission.
            if ("android.permission.REQUEST_INSTALL_PACKAGES" in permissions)
                shadowOf(RuntimeEnvironment.getApplication().packageManager).setCanRequestPackageInstalls(true)
        }

        /** Starts the app as the launcher does: MainActivity created, started and resumed. */
        @JvmStatic
        fun launch(): MainActivity {
            controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            return controller!!.get()
        }

        /** Creates MainActivity without starting it, as when the app is opened in the background. */
        @JvmStatic
        fun create(): ActivityController<MainActivity> =
            Robolectric.buildActivity(MainActivity::class.java).create().also { controller = it }

        private var controller: ActivityController<MainActivity>? = null

        /**
         * Lets the host catch up: runs the main looper, starts the services the app asked for and
         * stops those it asked to stop, and prints the activities it started.
         */
        @JvmStatic
        fun pump() {
            val app = shadowOf(RuntimeEnvironment.getApplication())
            shadowOf(Looper.getMainLooper()).idle()
            while (true) {
                val intent = app.nextStartedService ?: break
                val name = intent.component?.className ?: continue
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(name) as Class<Service>
                val controller = services.getOrPut(name) { Robolectric.buildService(cls, intent).create() }
                controller.withIntent(intent).startCommand(0, 1)
                shadowOf(Looper.getMainLooper()).idle()
            }
            while (true) {
                val intent = app.nextStoppedService ?: break
                services.remove(intent.component?.className)?.destroy()
            }
            for (name in services.keys.toList()) {
                if (shadowOf(services[name]!!.get()).isStoppedBySelf) services.remove(name)?.destroy()
            }
            while (true) {
                val intent = app.nextStartedActivity ?: break
                println("started: ${intent.action ?: ""} ${intent.component?.className ?: ""} ${intent.dataString ?: ""}".trim())
            }
        }

        /** Sends one method call as the Dart side does and waits for its reply. */
        @JvmStatic
        fun call(channel: String, method: String, args: Any?): String? {
            val activity = controller!!.get()
            var reply: String? = null
            val result = object : MethodChannel.Result {
                override fun success(result: Any?) { reply = "success ${show(result)}" }
                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                    reply = "error $errorCode ${errorMessage ?: ""}".trim()
                }
                override fun notImplemented() { reply = "notImplemented" }
            }
            activity.flutterEngine!!.dartExecutor.invokeMethod(channel, method, args, result)
            val deadline = System.currentTimeMillis() + 20_000
            while (reply == null && System.currentTimeMillis() < deadline) {
                pump()
                if (reply == null) Thread.sleep(20)
            }
            pump()
            return reply
        }

        /** Sends a method call as the Dart side does without waiting; its reply is printed when it comes. */
        @JvmStatic
        fun callLater(channel: String, method: String, args: Any?) {
            val label = "reply $channel $method: "
            controller!!.get().flutterEngine!!.dartExecutor.invokeMethod(channel, method, args,
                object : MethodChannel.Result {
                    override fun success(result: Any?) = println(label + "success ${show(result)}")
                    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
                        println(label + "error $errorCode ${errorMessage ?: ""}".trim())
                    override fun notImplemented() = println(label + "notImplemented")
                })
        }

        /** Writes home-widget data, places the provider's widget, asks for its update and reads it. */
        @JvmStatic
        fun placeWidget(providerClass: String, data: JSONObject): List<String> {
            val context = RuntimeEnvironment.getApplication()
            val prefs = context.getSharedPreferences("HomeWidgetPreferences", 0).edit()
            for (key in data.keys()) {
                when (val v = data.get(key)) {
                    is Boolean -> prefs.putBoolean(key, v)
                    is Int -> prefs.putInt(key, v)
                    is Long -> prefs.putLong(key, v)
                    is Number -> prefs.putFloat(key, v.toFloat())
                    else -> prefs.putString(key, v.toString())
                }
            }
            prefs.commit()
            val name = qualify(providerClass)
            @Suppress("UNCHECKED_CAST")
            val provider = Class.forName(name) as Class<out AppWidgetProvider>
            val manager = shadowOf(AppWidgetManager.getInstance(context))
            val id = manager.createWidget(provider, R.layout.widget_gate)
            WidgetUpdater.sendWidgetUpdate(context, name)
            pump()
            return texts(manager.getViewFor(id))
        }

        /** The texts of the visible text views in layout order; an icon-only tile gives its label. */
        @JvmStatic
        fun texts(view: View?): List<String> {
            if (view == null || view.visibility != View.VISIBLE) return emptyList()
            if (view is TextView) return listOf(view.text.toString()).filter { it.isNotEmpty() }
            if (view !is ViewGroup) return emptyList()
            val inner = (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            val label = view.contentDescription?.toString().orEmpty()
            return if (inner.isEmpty() && label.isNotEmpty()) listOf(label) else inner
        }

        private fun qualify(name: String) = if ('.' in name) name else "co.id.ralvezo.ralvezo_one.$name"

        @JvmStatic
        fun fromJson(json: String?): Any? = if (json.isNullOrBlank()) null else value(JSONObject(json))

        private fun value(v: Any?): Any? = when (v) {
            is JSONObject -> v.keys().asSequence().associateWith { value(v.get(it)) }
            is JSONArray -> (0 until v.length()).map { value(v.get(it)) }
            JSONObject.NULL -> null
            else -> v
        }

        private fun show(v: Any?): String = when (v) {
            is ByteArray -> "bytes[${v.size}]"
            is Map<*, *> -> v.entries.joinToString(", ", "{", "}") { "${it.key}=${show(it.value)}" }
            is List<*> -> v.joinToString(", ", "[", "]") { show(it) }
            else -> v.toString()
        }
    }
}
