package co.id.ralvezo.ralvezo_one

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.health.convert.WidgetUpdater
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's start (see README): launches MainActivity through its lifecycle and plays the Dart
 * side. With -Dchannel, -Dmethod and -Dargs (JSON) it sends that call and prints the reply and
 * the events; with -Dwidget (a provider class) and -Ddata (home-widget data as JSON) it places the
 * widget and prints the texts it shows. Run by name only: `mvn test -Dtest=AppStart ...`.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dart = activity.flutterEngine!!.dartExecutor
        println("channels: " + dart.channels.joinToString(", "))
        for (name in dart.channels.toList()) dart.listen(name, null, PrintingSink(name))

        val channel = System.getProperty("channel")
        if (!channel.isNullOrEmpty()) {
            val reply = call(channel, System.getProperty("method") ?: "", System.getProperty("args"))
            println("reply: $reply")
        }
        val widget = System.getProperty("widget")
        if (!widget.isNullOrEmpty()) println("widget: " + placeWidget(widget, System.getProperty("data") ?: "{}"))
    }

    companion object {
        /** Sends one method call as the Dart side does and waits for its reply on the main looper. */
        @JvmStatic
        fun call(channel: String, method: String, json: String?): String? {
            val activity = MainActivity.activeInstance!!.get()!!
            var reply: String? = null
            val result = object : MethodChannel.Result {
                override fun success(result: Any?) { reply = "success ${show(result)}" }
                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                    reply = "error $errorCode ${errorMessage ?: ""}".trim()
                }
                override fun notImplemented() { reply = "notImplemented" }
            }
            activity.flutterEngine!!.dartExecutor.invokeMethod(channel, method, fromJson(json), result)
            val deadline = System.currentTimeMillis() + 20_000
            while (reply == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                if (reply == null) Thread.sleep(20)
            }
            return reply
        }

        /** Writes home-widget data, places the provider's widget, asks for its update and reads it. */
        @JvmStatic
        fun placeWidget(providerClass: String, json: String): List<String> {
            val context = MainActivity.activeInstance!!.get()!!.applicationContext
            val prefs = context.getSharedPreferences("HomeWidgetPreferences", 0).edit()
            val data = JSONObject(json)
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
            val name = if ('.' in providerClass) providerClass else "co.id.ralvezo.ralvezo_one.$providerClass"
            @Suppress("UNCHECKED_CAST")
            val provider = Class.forName(name) as Class<out AppWidgetProvider>
            val manager = shadowOf(AppWidgetManager.getInstance(context))
            val id = manager.createWidget(provider, R.layout.widget_gate)
            WidgetUpdater.sendWidgetUpdate(context, name)
            shadowOf(Looper.getMainLooper()).idle()
            return texts(manager.getViewFor(id))
        }

        /** The texts of the visible text views, in layout order. */
        @JvmStatic
        fun texts(view: View?): List<String> {
            if (view == null || view.visibility != View.VISIBLE) return emptyList()
            if (view is TextView) return listOf(view.text.toString()).filter { it.isNotEmpty() }
            if (view !is ViewGroup) return emptyList()
            return (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        }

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

    private class PrintingSink(val channel: String) : EventChannel.EventSink {
        override fun success(event: Any?) = println("event $channel: ${show(event)}")
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
            println("event $channel: error $errorCode $errorMessage")
        override fun endOfStream() = println("event $channel: end")
    }
}
