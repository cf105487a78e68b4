/*
 * Exposes the update manager to Flutter over a method channel, using the application context for
 * every call. Settings and ABI requests are answered directly on the calling thread. Every other
 * method is handed, with its Result, to a DispatchRunnable on a single-threaded executor, so those
 * calls run one at a time in arrival order.
 */
package apkupdate;

import app.camera.DispatchRunnable;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Kanal native untuk OTA download/verify/install. */
public class ApkUpdatePlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    /**
     * One worker thread serializes queued calls.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public MethodChannel channel;
    public Context context;

    @Override
    public final void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        context = flutterPluginBinding.getApplicationContext();
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "ralvezo/apk_update");
        channel.setMethodCallHandler(this);
    }

    @Override
    public final void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        // The handler is removed before the executor shuts down, so no new work reaches the
        // stopped executor.
        channel.setMethodCallHandler(null);
        executor.shutdown();
    }

    @Override
    public final void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        String method = methodCall.method;
        // These two calls answer on the calling thread without going through the executor. A null
        // method name throws a NullPointerException before any branch runs.
        if (method.equals("openInstallSettings")) {
            ApkUpdateManager.openUnknownSourcesSettings(context);
            result.success(null);
        } else if (method.equals("abi")) {
            String[] abis = Build.SUPPORTED_ABIS;
            // The first supported ABI is the device's most preferred one; null is returned if the
            // list is empty.
            result.success(abis.length > 0 ? abis[0] : null);
        } else {
            // Remaining methods run off the main thread.
            executor.execute(new DispatchRunnable(this, methodCall, context, result, 7));
        }
    }
}
