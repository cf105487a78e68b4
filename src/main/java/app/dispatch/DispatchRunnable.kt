/*
 * Runs one of many small deferred tasks on whatever thread or handler it is posted to, chosen by
 * the integer kind fixed at construction. The untyped target is cast to the type that kind
 * expects, so a target that does not match its kind throws ClassCastException when run. Most
 * branches make a single call on the target (cancel a scope or job, shut down executors, push a
 * value to a Flutter event sink, send an analytics event), while a few carry real logic: codec
 * flush counting, bandwidth estimator reset on network change, activity recreation through
 * reflection, BLE connection and the secure-window flag.
 */
package app.dispatch

import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.WindowManager
import app.analytics.AnalyticsDispatcher
import app.analytics.AnalyticsEvent
import app.analytics.ListenerEvent
import app.audio.AudioServices
import app.audio.NoisyAudioReceiver
import app.bandwidth.NetworkTypeListener
import app.ralvezo.worker.HeartRateBle
import app.callbacks.TaskCallback
import app.camera.CameraTask
import app.camera.CaptureStartCallback
import app.camera.SessionController
import app.capture.ProcessingEntry
import app.channel.PendingCallHandler
import app.codec.CodecCallbackState
import app.connectivity.ConnectivityStreamHandler
import app.coroutines.CancellableJob
import app.coroutines.ScopeUtils
import kotlinx.coroutines.cancel
import app.events.EventRunnable
import app.health.convert.AppLog
import app.jobs.JobRunner
import app.lifecycle.LifecycleRunnable
import app.media.DeviceInfo
import app.media.ListenerRegistry
import app.media.LooperHandler
import app.media.MediaLog
import app.media.NetworkTypeNotifier
import app.media.StateUpdate
import app.network.NetworkMonitor
import app.player.PlaybackFailure
import app.player.PlayerCore
import app.player.PlayerHost
import app.player.QueuedMessage
import app.plugin.DeferredAction
import app.plugin.PluginState
import app.recreate.ActivityRecreateHelper
import app.recreate.RecreateCallbacks
import app.render.FrameRenderer
import app.render.StallMonitor
import app.stream.ValueStreamHandler
import app.sync.SyncBlock
import app.sync.SyncSession
import app.taskqueue.impl.SerialTaskQueue
import app.text.AsciiText
import app.util.Holder
import co.id.ralvezo.ralvezo_one.MainActivity
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import java.lang.reflect.Method
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

/**
 * Holds a target and a kind; run() picks the branch from kind, and any kind outside 0 to 28 falls
 * through to flagSecure.
 */
class DispatchRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    /**
     * Keeps the host itself as the target under kind 16, so run() sends the analytics event
     * through its dispatcher.
     */
    constructor(host: PlayerHost, ignored: Int) : this(host as Any, 16)

    /**
     * Keeps only the queued message as the target under kind 17, so run() delivers it to its
     * recipient.
     */
    constructor(host: PlayerHost, message: QueuedMessage) : this(message, 17)

    override fun run() {
        when (kind) {
            0 -> cancelOwnerScope()
            1 -> cancelServiceScope()
            2 -> shutdownExecutor()
            3 -> batchShutdown()
            4 -> emitNetworkCapabilities()
            5 -> unregisterReceiver()
            6 -> audioBecomingNoisy()
            7 -> cancelJob()
            8 -> runSyncBlock()
            9 -> networkTypeChanged()
            10 -> submitPendingConfig()
            11 -> processCameraTask()
            12 -> recreateActivity()
            13 -> performAction()
            14 -> clearPending()
            15 -> assignAudioSession()
            16 -> sendEvent1034()
            17 -> deliverMessage()
            18 -> sendEvent1028AndRelease()
            19 -> notifyListeners()
            20 -> checkStall()
            21 -> captureStarted()
            22 -> enqueueCallback()
            23 -> emitLastValue()
            24 -> notifyNetworkChange()
            25 -> notImplemented()
            26 -> flushCompleted()
            27 -> connectGatt()
            28 -> fireTimeout()
            else -> flagSecure()
        }
    }

    /**
     * Counts down outstanding flushes under the callback's lock and does nothing once shut down.
     * Example: a count of 2 drops to 1 and returns; the next call drops it to 0 and runs
     * flushInternal; a further call drops it to -1 and stores an IllegalStateException as
     * internalError instead of flushing.
     */
    private fun flushCompleted() {
        val callback = target as CodecCallbackState
        synchronized(callback.lock) {
            if (!callback.shutDown) {
                callback.pendingFlushCount -= 1L
                val remaining = callback.pendingFlushCount
                if (remaining > 0L) {
                    return
                }
                if (remaining < 0L) {
                    val error = IllegalStateException()
                    synchronized(callback.lock) {
                        callback.internalError = error
                    }
                    return
                }
                callback.flushInternal()
                return
            }
        }
    }

    private fun cancelOwnerScope() = (target as ScopeOwner).scope.cancel(null)

    private fun cancelServiceScope() = (target as ScopedService).scope.cancel(null)

    /**
     * shutdownNow interrupts running tasks, then this thread blocks for at most one second waiting
     * for them to end.
     */
    private fun shutdownExecutor() {
        val executor = target as ExecutorService
        executor.shutdownNow()
        executor.awaitTermination(1L, TimeUnit.SECONDS)
    }

    private fun batchShutdown() {
        val executors = target as ArrayList<*>
        val size = executors.size
        // Signals every executor first so they all wind down in parallel; waiting inside this loop
        // would make each executor start stopping only after the previous one's wait.
        for (i in 0 until size) {
            (executors[i] as ExecutorService).shutdownNow()
        }
        val size1 = executors.size
        for (i in 0 until size1) {
            (executors[i] as ExecutorService).awaitTermination(1L, TimeUnit.SECONDS)
        }
    }

    private fun emitNetworkCapabilities() {
        val handler = target as ConnectivityStreamHandler
        val sink: EventChannel.EventSink = handler.eventSink
        val manager = handler.connectivity.manager as ConnectivityManager
        // Reports the capabilities of the currently active network; with no active network,
        // getNetworkCapabilities receives null and returns null, which is what gets described.
        sink.success(NetworkMonitor.describe(manager.getNetworkCapabilities(manager.activeNetwork)))
    }

    private fun unregisterReceiver() {
        val registration = target as ReceiverRegistration
        (registration.context as Context).unregisterReceiver(registration.receiver as NoisyAudioReceiver)
    }

    private fun audioBecomingNoisy() {
        val receiver = target as NoisyAudioReceiver
        // Acts only while the receiver is still marked registered, so a broadcast arriving after
        // unregistering does not change playback.
        if (receiver.registration.registered) {
            receiver.listener.player.updatePlayWhenReady(3, false)
        }
    }

    private fun cancelJob() {
        (target as CancellableJob?)?.cancel(null)
    }

    private fun runSyncBlock() {
        val session = target as SyncSession
        ScopeUtils.runBlockingTask(SyncBlock(session, null))
    }

    private fun networkTypeChanged() {
        val notifier = target as NetworkTypeNotifier
        // The listener reference may already be cleared, in which case the change is ignored.
        val listener = notifier.listenerRef.get() as NetworkTypeListener?
        if (listener != null) {
            val networkType = notifier.observer.currentNetworkType()
            val estimator = listener.estimator
            synchronized(estimator) {
                val previousType = estimator.networkType
                // Updates only if the estimator has no type yet (0) or is set to reset on changes,
                // and the type actually differs or no country code has been read yet. Example:
                // previous 0, new 5 updates; previous 5, new 5 with a known country and reset off
                // does nothing.
                if ((previousType == 0 || estimator.resetOnNetworkTypeChange) &&
                    (previousType != networkType || estimator.countryCode == null)
                ) {
                    estimator.networkType = networkType
                    // Types 0, 1 and 8 record the new type but keep the current estimate and
                    // samples.
                    if (networkType != 1 && networkType != 0 && networkType != 8) {
                        if (estimator.countryCode == null) {
                            val context = estimator.context
                            // read for its class-initialisation side effect
                            DeviceInfo.summary
                            val telephony = context?.getSystemService("phone") as TelephonyManager?
                            val networkCountryIso = telephony?.networkCountryIso
                            // Prefers the SIM network's country, falls back to the default
                            // locale's country, and stores either one uppercased.
                            estimator.countryCode = if (!TextUtils.isEmpty(networkCountryIso)) {
                                AsciiText.toUpperCase(networkCountryIso)
                            } else {
                                AsciiText.toUpperCase(Locale.getDefault().country)
                            }
                        }
                        estimator.bitrateEstimate = estimator.initialBitrateEstimate(networkType)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        // Reports the bytes of the interrupted sample before resetting; with an
                        // active stream, a sample that started at 1000 ms and is cut at 3500 ms
                        // reports 2500 ms, while with no streams the elapsed time is 0.
                        estimator.notifyBandwidthSample(
                            if (estimator.streamCount > 0) (elapsedRealtime - estimator.sampleStartTimeMs).toInt() else 0,
                            estimator.sampleBytesTransferred,
                            estimator.bitrateEstimate
                        )
                        // Starts a fresh sample window and clears totals and the weighted sample
                        // history, so estimates for the new network are built from its own data
                        // only.
                        estimator.sampleStartTimeMs = elapsedRealtime
                        estimator.sampleBytesTransferred = 0L
                        estimator.totalBytesTransferred = 0L
                        estimator.totalElapsedTimeMs = 0L
                        val samples = estimator.samples
                        samples.entries.clear()
                        samples.sortOrder = -1
                        samples.nextSampleIndex = 0
                        samples.totalWeight = 0
                    }
                }
            }
        }
    }

    private fun submitPendingConfig() {
        val controller = target as SessionController
        synchronized(controller.lock) {
            // Drops any outstanding request, then submits the pending config at most once; it is
            // cleared before submit so a reentrant call under the same lock finds nothing to
            // resubmit.
            controller.pendingRequest = null
            val config = controller.pendingConfig
            if (config != null) {
                controller.pendingConfig = null
                controller.submit(config)
            }
        }
    }

    private fun processCameraTask() = (target as CameraTask).process()

    /**
     * Recreates the activity unless it is already finishing, using the platform recreate on API 28
     * and later.
     */
    private fun recreateActivity() {
        val activity = target as Activity
        if (activity.isFinishing) {
            return
        }
        val handler: Handler = ActivityRecreateHelper.mainHandler
        val relaunchMethod: Method? = ActivityRecreateHelper.relaunchMethod
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 28) {
            activity.recreate()
            return
        }
        // The reflective route is tried only when a stop method was resolved and, on API 26 and
        // 27, a relaunch method too; otherwise the plain recreate at the end runs.
        if ((sdk != 26 && sdk != 27 || relaunchMethod != null) &&
            (ActivityRecreateHelper.stopWithReasonMethod != null || ActivityRecreateHelper.stopMethod != null)
        ) {
            try {
                // Token and activity thread are read through reflection; if either is null the
                // code skips ahead to the plain recreate.
                val token = ActivityRecreateHelper.tokenField.get(activity)
                if (token != null) {
                    val activityThread = ActivityRecreateHelper.activityThreadField.get(activity)
                    if (activityThread != null) {
                        val application: Application = activity.application
                        val callbacks = RecreateCallbacks(activity)
                        // The callbacks are registered before relaunching and a runnable is posted
                        // to the main handler; the finally block posts the clean-up step whether
                        // or not the relaunch threw.
                        application.registerActivityLifecycleCallbacks(callbacks)
                        handler.post(EventRunnable(4, callbacks, token))
                        try {
                            if (sdk == 26 || sdk == 27) {
                                // Invokes the relaunch method on the activity thread with the
                                // token and fixed default arguments.
                                relaunchMethod!!.invoke(
                                    activityThread, token, null, null, 0, false, null, null, false, false
                                )
                            } else {
                                activity.recreate()
                            }
                        } finally {
                            handler.post(LifecycleRunnable(5, application, callbacks))
                        }
                        return
                    }
                }
            } catch (e: Throwable) {
                // fall back to a plain recreate below
            }
        }
        activity.recreate()
    }

    private fun performAction() = (target as DeferredAction).perform()

    private fun clearPending() {
        (target as PluginState).pending = false
    }

    private fun assignAudioSession() {
        val player = target as PlayerCore
        val state = player.audioSessionState
        val context = player.context
        // read for its class-initialisation side effect
        DeviceInfo.summary
        val generatedId = AudioServices.audioManager(context).generateAudioSessionId()
        // generateAudioSessionId returns -1 on error, which is stored as session 0.
        val sessionId: Int = if (generatedId == -1) 0 else generatedId
        state.value = sessionId
        val update = StateUpdate(state, sessionId, 0)
        val looperHandler = state.handler as LooperHandler
        // The new value is stored regardless, but the update is posted only while the handler's
        // looper thread is alive.
        if (looperHandler.handler.looper.thread.isAlive) {
            looperHandler.post(update)
        }
    }

    private fun sendEvent1034() {
        val analytics = (target as PlayerHost).analytics
        analytics.sendEvent(analytics.currentEventTime(), 1034, AnalyticsEvent(14))
    }

    private fun deliverMessage() {
        val message = target as QueuedMessage
        try {
            // acquire and release the message's monitor before delivery
            synchronized(message) {}
            // markProcessed runs in finally, so the message is marked done even when the recipient
            // throws.
            try {
                message.recipient.handleMessage(message.type, message.payload)
            } finally {
                message.markProcessed(true)
            }
        } catch (e: PlaybackFailure) {
            MediaLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
            throw RuntimeException(e)
        }
    }

    private fun sendEvent1028AndRelease() {
        val analytics = target as AnalyticsDispatcher
        // The event is sent before the event handler is released.
        analytics.sendEvent(analytics.currentEventTime(), 1028, AnalyticsEvent(26))
        analytics.eventHandler.release()
    }

    private fun notifyListeners() = (target as ListenerRegistry).sendEvent(-1, ListenerEvent(20))

    private fun checkStall() {
        val monitor = target as StallMonitor
        // Once 300000 ms (five minutes) have accumulated, asks the renderer to reinitialise and
        // restarts the count; below that nothing happens.
        if (monitor.elapsedMs >= 300000L) {
            (monitor.owner.renderer as FrameRenderer).reinitRequested = true
            monitor.elapsedMs = 0L
        }
    }

    private fun captureStarted() {
        // The holder may be empty, in which case the capture start is not reported.
        val entry = ((target as CaptureStartCallback).holder as Holder).value as ProcessingEntry?
        if (entry != null) {
            AppLog.debug("ProcessingRequest", "onCaptureStarted: request ID = " + entry.requestId)
            entry.callback.notifyStarted()
        }
    }

    private fun enqueueCallback() {
        val job = target as JobRunner
        val queue = job.queue
        // Wraps the job in a callback of mode 4 and hands it to the job's serial queue.
        val callback = TaskCallback(job, 4)
        (queue as SerialTaskQueue).enqueue(callback)
    }

    private fun emitLastValue() {
        val handler = target as ValueStreamHandler
        val sink: EventChannel.EventSink? = handler.eventSink
        // A missing sink means no listener is attached, so the value is dropped.
        sink?.success(handler.lastValue)
    }

    private fun notifyNetworkChange() = (target as NetworkMonitor).notifyChange()

    private fun notImplemented() {
        val result: MethodChannel.Result? = (target as PendingCallHandler).result
        // Answers a pending method call as not implemented; a null result makes this a no-op.
        result?.notImplemented()
    }

    private fun connectGatt() {
        val address = target as String
        // Connects only if this address is still the one requested and no GATT connection exists
        // yet, so a stale or duplicate post does nothing.
        if (HeartRateBle.pendingAddress == address && HeartRateBle.gatt == null) {
            try {
                // read for its class-initialisation side effect
                HeartRateBle.HEART_RATE_SERVICE_UUID
                var gatt: BluetoothGatt? = null
                val adapter: BluetoothAdapter? = HeartRateBle.getBluetoothAdapter()
                if (adapter != null) {
                    val remoteDevice: BluetoothDevice? = adapter.getRemoteDevice(address)
                    if (remoteDevice != null) {
                        val context = HeartRateBle.context
                        if (context != null) {
                            // Connects with autoConnect enabled over the LE transport, so the link
                            // is made whenever the device comes into range.
                            gatt = remoteDevice.connectGatt(
                                context, true, HeartRateBle.gattCallback, BluetoothDevice.TRANSPORT_LE
                            )
                        }
                    }
                }
                // Stores the new connection, or null if the adapter, device or context was
                // unavailable.
                HeartRateBle.gatt = gatt
            } catch (e: Exception) {
                // connection attempt failed; gatt stays unset
            }
        }
    }

    /**
     * Runs the wrapped runnable directly on the current thread.
     */
    private fun fireTimeout() = (target as Runnable).run()

    private fun flagSecure() {
        val activity = target as MainActivity
        // A positive request state sets FLAG_SECURE, which keeps the window out of screenshots and
        // non-secure displays; zero or negative clears it.
        if (activity.requestState > 0) {
            activity.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and later, recents screenshots are enabled only at state 0, so a negative
            // state clears the secure flag yet still hides the recents thumbnail.
            activity.setRecentsScreenshotEnabled(activity.requestState == 0)
        }
    }
}
