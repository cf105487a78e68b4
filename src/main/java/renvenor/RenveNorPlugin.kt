/*
 * Answers a Flutter method-channel call named getInfo with a map of device and app details: OS
 * release, first supported ABI, model, manufacturer, device name, UI mode, app label, package
 * name, version name and build number. onAttachedToEngine creates the channel, binds this handler
 * to it and stores the application context that onMethodCall reads, so calls work only after
 * attachment.
 */
package renvenor

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class RenveNorPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
    private lateinit var channel: MethodChannel
    private lateinit var context: Context

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        context = flutterPluginBinding.applicationContext
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "ua_client_hints")
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        if (call.method == "getInfo") {
            // A failed lookup yields null here, so version, appName, appVersion and packageName
            // are all sent as null.
            val packageInfo: PackageInfo? = try {
                context.packageManager.getPackageInfo(context.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            val appName: String? = packageInfo
                ?.applicationInfo
                ?.loadLabel(context.packageManager)
                ?.toString()
            val packageName: String? = packageInfo?.applicationInfo?.packageName

            val ctxPackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // API 28 and up read the long versionCode; older releases use the deprecated int
            // field, and both are sent as strings.
            val buildNumber = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ctxPackageInfo.longVersionCode.toString()
            } else {
                @Suppress("DEPRECATION")
                ctxPackageInfo.versionCode.toString()
            }

            // mobile is true only when the UI mode type is 1, UI_MODE_TYPE_NORMAL; version and
            // appVersion both carry versionName.
            val entries = arrayOf(
                Pair("platform", "Android"),
                Pair("platformVersion", Build.VERSION.RELEASE),
                Pair("architecture", Build.SUPPORTED_ABIS[0]),
                Pair("model", Build.MODEL),
                Pair("brand", Build.MANUFACTURER),
                Pair("version", packageInfo?.versionName),
                Pair("mobile", uiModeManager.currentModeType == 1),
                Pair("device", Build.DEVICE),
                Pair("appName", appName),
                Pair("appVersion", packageInfo?.versionName),
                Pair("packageName", packageName),
                Pair("buildNumber", buildNumber)
            )
            result.success(mapOf(*entries))
        } else {
            // Any method name other than getInfo gets notImplemented.
            result.notImplemented()
        }
    }
}
