/*
 * DispatchRunnable runs one of many deferred actions, chosen by an integer kind and applied to an
 * untyped target and three untyped arguments. Each branch casts these four values to the types it
 * needs, then forwards them to a camera capture callback, a work scheduler, an audio module, a
 * plugin method handler, a file copy or an error reply on a channel result. Several branches do
 * blocking or fallible work and then post the reply back through a main-thread handler or
 * runOnUiThread. Only the kind ties the arguments to their types, so the creator must pair each
 * kind with matching values.
 */
package app.camera

import apkupdate.ApkUpdateManager
import apkupdate.ApkUpdatePlugin
import apkupdate.ResultReplyTask
import bridge.AudioBridge
import bridge.ResultRunnable
import capture.CaptureCallbackAdapter
import dispatch.CallbackDispatcher
import dispatch.DispatchEvent
import dispatch.DispatchTarget
import errors.ErrorReplyTask
import methodresult.ReplyResult
import L0.M_2
import pluginresult.ForwardingResult
import registry.Registry
import resultproxy.ResultProxy
import results.ResultHolder
import tasks.ResultTask
import workids.WorkId
import workscheduling.ScheduleHelper
import workscheduling.WorkScheduler
import worksettings.WorkSettings

import android.content.Context
import android.net.Uri
import android.net.http.SslError
import android.os.Message
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.work.impl.WorkDatabase

import co.id.ralvezo.ralvezo_one.MainActivity

import com.cloudwebrtc.webrtc.utils.AnyThreadResult
import com.cloudwebrtc.webrtc.utils.AnyThreadSink

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi

import java.io.File
import java.util.concurrent.Executor

import org.webrtc.audio.AudioProcessingOptions
import org.webrtc.audio.JavaAudioDeviceModule

/**
 * The four values carry no types here; a value that does not match what its kind's branch casts to
 * throws ClassCastException when run executes, not when the object is built.
 */
class DispatchRunnable(
    val target: Any?, val first: Any?, val second: Any?,
    val third: Any?, val kind: Int,
) : Runnable {
    override fun run() {
        // Kinds 0 through 17 have their own branches, and any other kind falls to the last branch,
        // which treats target as a ResultProxy.
        when (kind) {
            // Kinds 0 and 1 pass the session, the request and either the total result or the
            // failure straight to the callback wrapped by the adapter.
            0 -> (target as CaptureCallbackAdapter).callback.onCaptureCompleted(
                first as android.hardware.camera2.CameraCaptureSession,
                second as android.hardware.camera2.CaptureRequest,
                third as android.hardware.camera2.TotalCaptureResult,
            )
            1 -> (target as CaptureCallbackAdapter).callback.onCaptureFailed(
                first as android.hardware.camera2.CameraCaptureSession,
                second as android.hardware.camera2.CaptureRequest,
                third as android.hardware.camera2.CaptureFailure,
            )
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val ids = target as List<WorkScheduler>
                val workSpecId = (first as WorkId).workSpecId
                val configuration = second as WorkSettings
                val db = third as WorkDatabase
                // Each scheduler in the list cancels the spec first, and the same list is then
                // handed to schedule. For example, with two schedulers both get cancel(id) before
                // schedule runs once with both.
                for (scheduler in ids) scheduler.cancel(workSpecId)
                ScheduleHelper.schedule(configuration, db, ids)
            }
            3 -> (target as CallbackDispatcher).dispatch(
                first as DispatchTarget,
                second as Executor,
                third as DispatchEvent,
            )
            4 -> {
                val audioDeviceModule = target as JavaAudioDeviceModule
                val audioProcessingOptions = first as AudioProcessingOptions
                val mHandler = (second as AudioBridge).mainHandler
                val result = third as MethodChannel.Result
                try {
                    // Prewarming may block or fail, and both outcomes post a reply to the main
                    // handler, so the channel result is always answered. Catching Throwable also
                    // covers Errors, which are logged and treated as a plain prewarm failure.
                    audioDeviceModule.prewarmRecording(audioProcessingOptions)
                    mHandler.post(ResultRunnable(1, result))
                } catch (e: Throwable) {
                    Log.w(
                        "LiveKitPlugin",
                        "Failed to prewarm local recording, continuing without it",
                        e,
                    )
                    mHandler.post(ResultRunnable(2, result))
                }
            }
            5 -> {
                val self = target as ResultHolder
                // When no result is pending, the error is dropped without notice.
                val pending = self.pendingResult
                pending?.error(first as String?, second as String?, third)
            }
            // The builder becomes a string only when this runs, so the details hold whatever was
            // appended up to that moment.
            6 -> {
                (target as MethodChannel.Result).error(
                    first as String?,
                    second as String?,
                    (third as StringBuilder).toString(),
                )
            }
            7 -> {
                // Runs one update-channel method call and posts its reply to the main thread.
                val self = target as ApkUpdatePlugin
                val function = first as MethodCall
                val context = second as Context
                val holder = third as MethodChannel.Result
                try {
                    // Each method name maps to one ApkUpdateManager call, whose return value is
                    // posted as the reply. An unknown name posts a separate reply task.
                    when (function.method) {
                        "state" -> self.mainHandler.post(
                            ResultReplyTask(holder, ApkUpdateManager.getStatus(context), 0)
                        )
                        "enqueue" -> {
                            // Numeric arguments are read as Number, so a channel Int or Long both
                            // work. A missing build or size becomes 0; for example, a size sent as
                            // Int 1024 becomes 1024L.
                            self.mainHandler.post(
                                ResultReplyTask(holder, ApkUpdateManager.startDownload(
                                    context,
                                    function.argument<String?>("url"),
                                    function.argument<String?>("version"),
                                    function.argument<Number?>("build")?.toInt() ?: 0,
                                    function.argument<String?>("sha256"),
                                    function.argument<Number?>("size")?.toLong() ?: 0L,
                                    function.argument<String?>("title"),
                                ), 0)
                            )
                        }
                        "verify" -> self.mainHandler.post(
                            ResultReplyTask(holder, ApkUpdateManager.verifyDownload(context), 0)
                        )
                        "install" -> self.mainHandler.post(
                            ResultReplyTask(holder, ApkUpdateManager.install(context), 0)
                        )
                        "discard" -> {
                            // Reset and the following call share the manager's lock, so other code
                            // holding that lock never sees the state between them.
                            synchronized(ApkUpdateManager.lock) {
                                ApkUpdateManager.reset(context)
                                M_2(context).b(7301, null)
                            }
                            // The empty reply is posted only after the lock is released.
                            self.mainHandler.post(ResultReplyTask(holder, null, 0))
                        }
                        "cleanup" -> self.mainHandler.post(
                            ResultReplyTask(holder, ApkUpdateManager.cleanupIfInstalled(
                                context, function.argument<Number?>("installedBuild")?.toInt() ?: 0), 0)
                        )
                        else -> self.mainHandler.post(ResultRunnable(6, holder))
                    }
                } catch (e: IllegalStateException) {
                    // IllegalStateException is caught before the general Exception, so it gets its
                    // own reply task; the broader catch then covers everything else.
                    self.mainHandler.post(ResultTask(20, holder, e))
                } catch (e: Exception) {
                    self.mainHandler.post(ErrorReplyTask(holder, e, 1))
                }
            }
            8 -> {
                // Copies the picked document into the cache and replies with the copy on the UI thread.
                val instance = target as MainActivity
                val filename = first as String?
                val sourceUri = second as String?
                val pending = third as MethodChannel.Result
                try {
                    // A new random subdirectory for each copy keeps two picks with the same name
                    // from overwriting each other.
                    val filenames =
                        File(instance.cacheDir, "saf-upload/${java.util.UUID.randomUUID()}")
                    filenames.mkdirs()
                    // A null name throws here and lands in the catch below. Separator and reserved
                    // characters become underscores, so "a/b:c.txt" turns into "a_b_c.txt", and a
                    // blank result falls back to "file".
                    val safeName = filename!!
                        .replace(Regex("[\\\\/:*?\"<>|]"), "_")
                        .let { if (it.isBlank()) "file" else it }
                    val destination = File(filenames, safeName)
                    // openInputStream can return null, and error() then throws
                    // IllegalStateException, which the catch turns into an error reply.
                    val description = (instance.contentResolver.openInputStream(Uri.parse(sourceUri))
                        ?: error("Berkas tidak bisa dibuka"))
                    // Both streams are closed by use, even when the copy fails partway.
                    description.use { input ->
                        destination.outputStream().use { output -> input.copyTo(output) }
                    }

                    // The reply carries the cached copy, and it is delivered on the UI thread as
                    // the channel expects.
                    instance.runOnUiThread(ResultTask(23, pending, destination))
                } catch (e: Exception) {
                    // A failed copy may leave the new directory or a partial file in the cache,
                    // because nothing here removes them.
                    instance.runOnUiThread(ErrorReplyTask(pending, e, 4))
                }
            }
            // Kinds 9 to 16 pass the target and the three values to static helpers on the target's
            // own class, unchanged apart from the casts.
            9 -> AnyThreadResult.a(target as AnyThreadResult, first as String?, second as String?, third)
            10 -> AnyThreadSink.b(target as AnyThreadSink, first as String?, second as String?, third)
            // This branch and the final two forward the code, message and details as an error to
            // the result each wrapper holds.
            11 -> (target as ForwardingResult).result.error(first as String?, second as String?, third)
            12 -> FlutterFirebaseCorePlugin.k(
                target as FlutterFirebaseCorePlugin,
                first as GeneratedAndroidFirebaseCore.CoreFirebaseOptions,
                second as String?,
                third as Registry,
            )
            13 -> WebViewClientProxyApi.WebViewClientImpl.b(
                target as WebViewClientProxyApi.WebViewClientImpl,
                first as WebView,
                second as Message,
                third as Message,
            )
            14 -> WebViewClientProxyApi.WebViewClientImpl.n(
                target as WebViewClientProxyApi.WebViewClientImpl,
                first as WebView,
                second as SslErrorHandler,
                third as SslError,
            )
            15 -> WebViewClientProxyApi.WebViewClientImpl.i(
                target as WebViewClientProxyApi.WebViewClientImpl,
                first as WebView,
                second as WebResourceRequest,
                third as WebResourceError,
            )
            16 -> WebViewClientProxyApi.WebViewClientImpl.k(
                target as WebViewClientProxyApi.WebViewClientImpl,
                first as WebView,
                second as WebResourceRequest,
                third as WebResourceResponse,
            )
            17 -> (target as ReplyResult).result.error(first as String?, second as String?, third)
            else -> (target as ResultProxy).result.error(first as String?, second as String?, third)
        }
    }
}
