/*
 * Wraps many small deferred tasks in one Runnable: three untyped payloads are stored with an
 * integer selector, and run() casts them to the types the selected branch needs. The secondary
 * constructors fix the selector at 2, 17 or 18. For 17 the Int argument is dropped, and for 18 the
 * last two arguments swap places, so each branch finds its values in the right payload slot. A
 * caller must pair each kind with payloads of matching types, because a mismatch only shows up as
 * a cast failure when run() executes. Kind 13 delegates to extractTikaMetadata below, and any
 * unlisted kind reports an error through a MethodChannel result.
 */
package app.runner

import D1.y1_2

import H6.N5_2
import H6.S6_2
import H6.T4_2

import I4.v_2

import J2.C_2

import J6.W_2

import L.K_2
import L.i1_2

import R.O0_2
import R.a1_2
import R.b1_2
import R.u1_2

import android.content.Intent
import android.os.Build
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk

import com.google.firebase.messaging.w_2

import i0.E_2
import i0.J_2
import i0.L_2
import i0.S
import i0.Y_2
import i0.Z_2

import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi

import java.io.InputStream
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean

import o.z1_2

import org.apache.tika.metadata.Metadata
import org.apache.tika.parser.external.ExternalParser
import org.webrtc.EglRenderer
import org.webrtc.VideoFileRenderer
import org.webrtc.VideoFrame

import p0.A_2
import p0.x_2
import p0.y_2
import p0.z_2

/** Runs one of several small tasks, chosen by [kind], on the three stored payloads. */
class DispatchRunnable(
    @JvmField val payload1: Any?,
    @JvmField val payload2: Any?,
    @JvmField val payload3: Any?,
    @JvmField val kind: Int,
) : Runnable {

    /**
     * Builds a kind-2 task with the arguments kept in their given order.
     */
    constructor(owner: c0.f_2?, dynamicRange: K_2?, completer: J0.i_2?) : this(owner, dynamicRange, completer, 2)

    /**
     * The Int argument is not stored, so only the message and cause reach the kind-17 branch.
     */
    constructor(callback: p0.l_2?, i: Int, message: String?, cause: Throwable?) : this(callback, message, cause, 17)

    /**
     * Swaps the last two arguments, so kind 18 finds onStopped in payload2 and the buffer list in
     * payload3.
     */
    constructor(encoder: A_2?, buffers: ArrayList<*>?, onStopped: Runnable?) : this(encoder, onStopped, buffers, 18)

    override fun run() {
        // Every branch casts without checking: a payload of the wrong type, or null cast to a
        // non-null type, throws when the task runs.
        when (kind) {
            0 -> {
                val gate = payload1 as g_2
                // The flag is read when the task runs, not when it is built, and exactly one of
                // the two runnables runs.
                if (gate.y) {
                    (payload2 as Runnable).run()
                } else {
                    (payload3 as Runnable).run()
                }
            }

            1 -> (payload1 as w_2).y(payload2 as q_2?, payload3 as Map.Entry<*, *>?)

            2 -> {
                val owner = payload1 as c0.f_2?
                val dynamicRange = payload2 as K_2?
                val completer = payload3 as J0.i_2
                // A null owner makes !! throw NullPointerException, which is a RuntimeException
                // and so also reaches completer.d; other Throwables escape without completing.
                try {
                    owner!!.p.e(dynamicRange)
                    // Success completes with null, and a RuntimeException from the update goes to
                    // the completer instead of the executor thread.
                    completer.b(null)
                } catch (e: RuntimeException) {
                    completer.d(e)
                }
            }

            3 -> {
                val owner = payload1 as c0.f_2
                // Works like kind 0 but reads owner.u, and only one runnable runs.
                if (owner.u) {
                    (payload2 as Runnable).run()
                } else {
                    (payload3 as Runnable).run()
                }
            }

            4 -> {
                val service = payload1 as com.google.firebase.messaging.g_2
                val intent = payload2 as Intent?
                val taskSource = payload3 as T6.k
                try {
                    service.handleIntent(intent)
                } finally {
                    // The task source is completed even when handleIntent throws, so waiters are
                    // released, and the exception then still propagates.
                    taskSource.b(null)
                }
            }

            5 -> {
                val owner = payload1 as J_2
                val surfaceRequest = payload2 as i1_2
                val inputTimebase = payload3 as u1_2
                // A request that is already serviced skips all configuration and goes straight to
                // the log call at the end.
                if (!surfaceRequest.h.q.isDone()) {
                    val currentSession = owner.g.e0
                    // A configured session that still holds a persistent in-progress recording keeps the request.
                    val keepsRecording = when ((currentSession.h as Z_2).ordinal) {
                        // Ordinals 0, 2 and 4 never keep the request. Ordinals 1 and 3 keep it
                        // only when the current session holds this same request object and
                        // owner.g.s() is false, and any other ordinal throws.
                        0, 2, 4 -> false
                        1, 3 -> currentSession.g === surfaceRequest && !owner.g.s()
                        else -> throw IllegalStateException("State " + currentSession.h + " is not handled")
                    }
                    // From here a new session replaces the current one, and the branch returns
                    // without logging.
                    if (!keepsRecording) {
                        val recorder = owner.g
                        val newSession = G.c_2(recorder.e, recorder.d, recorder.c)
                        val mediaSpec = L_2.o(owner.g.E) as i0.q_2
                        val dynamicRange = surfaceRequest.c
                        val mimeInfo = o0.i_2.c(dynamicRange, mediaSpec, owner.g.v)
                        val videoSpec = mediaSpec.a
                        val surfaceSize = surfaceRequest.b
                        val expectedFrameRateRange = surfaceRequest.d
                        val videoProfile = mimeInfo.b
                        val configSupplier: Y0.d_2
                        // A non-null profile selects the z1_2 supplier, filled field by field.
                        // Otherwise o0.j_2 is built from the same inputs without the profile.
                        if (videoProfile != null) {
                            val profileResolver = z1_2()
                            configSupplier = profileResolver
                            profileResolver.p = mimeInfo.a
                            profileResolver.q = inputTimebase
                            profileResolver.r = videoSpec
                            profileResolver.s = surfaceSize
                            profileResolver.t = videoProfile
                            profileResolver.u = dynamicRange
                            profileResolver.v = expectedFrameRateRange
                        } else {
                            configSupplier = o0.j_2(mimeInfo.a, inputTimebase, videoSpec, surfaceSize, dynamicRange, expectedFrameRateRange)
                        }
                        var encoderConfig = configSupplier.get() as p0.c_2
                        val dataSpaceQuirkEnabled = owner.g.m0
                        // The data space is changed only when the config carries p0.d_2.d, the
                        // recorder's m0 flag is set and the quirk is present. The builder copies
                        // all ten fields and then overrides f, so the data space is the only
                        // difference.
                        if (encoderConfig.f == p0.d_2.d) {
                            val quirk = n0.a_2.a.b(MediaCodecDefaultDataSpaceQuirk::class.java) as MediaCodecDefaultDataSpaceQuirk?
                            if (dataSpaceQuirkEnabled && quirk != null) {
                                val dataSpace = p0.d_2.f
                                val configBuilder = C_2()
                                configBuilder.a = encoderConfig.a
                                configBuilder.b = encoderConfig.b
                                configBuilder.c = encoderConfig.c
                                configBuilder.d = encoderConfig.d
                                configBuilder.e = encoderConfig.e
                                configBuilder.f = encoderConfig.f
                                configBuilder.g = encoderConfig.g
                                configBuilder.h = encoderConfig.h
                                configBuilder.i = encoderConfig.i
                                configBuilder.j = encoderConfig.j
                                configBuilder.f = dataSpace
                                encoderConfig = configBuilder.a()
                            }
                        }
                        // The chosen config is stored on the recorder before configuring, even if
                        // the configure step below yields a failed future.
                        owner.g.f0 = encoderConfig
                        val configureFuture: e7.w_2
                        // Configuring is allowed only from ordinal 0. Any other state produces an
                        // already failed future instead of throwing, and that future still flows
                        // to the completion listener below.
                        if ((newSession.h as Z_2).ordinal != 0) {
                            val error = IllegalStateException("configure() shouldn't be called in " + newSession.h)
                            configureFuture = W.i_2(error, 1)
                        } else {
                            // The state moves to INITIALIZING and the request is attached before
                            // the futures are created, so they see the updated session.
                            newSession.h = Z_2.INITIALIZING
                            newSession.g = surfaceRequest
                            N5_2.a("VideoEncoderSession", "Create VideoEncoderSession: $newSession")
                            newSession.i = T4_2.a(Y_2(newSession, 0))
                            newSession.k = T4_2.a(Y_2(newSession, 1))
                            val readyFuture = T4_2.a(v_2(newSession, surfaceRequest, encoderConfig, 10))
                            // The readiness listener runs on the session's executor c, and
                            // configureFuture is derived from the same readyFuture.
                            W.g_2.a(readyFuture, f6.v_2(newSession, 3), newSession.c as Executor)
                            configureFuture = W.g_2.e(readyFuture)
                        }
                        val target = owner.g
                        // The new session becomes current before its configure future completes,
                        // so a later task that reads e0 already sees it.
                        target.e0 = newSession
                        // The completion handler, which gets both the owner and the new session,
                        // runs on the recorder's executor d.
                        W.g_2.a(configureFuture, g6.p_2(4, owner, newSession), target.d)
                        return
                    }
                }
                // Reached for a request that is already serviced or one kept by the current
                // session, and only logs.
                N5_2.k(
                    "Recorder",
                    "Ignore the SurfaceRequest " + surfaceRequest + " isServiced: " + surfaceRequest.h.q.isDone() +
                        " VideoEncoderSession: " + owner.g.e0 +
                        " has been configured with a persistent in-progress recording.",
                )
            }

            6 -> {
                val cancelled = payload1 as AtomicBoolean
                val target: a1_2 = payload2 as b1_2
                val surface = payload3 as S
                // Checks the main-thread condition first. The flag is then set before the
                // removals, so anything polling the AtomicBoolean sees the cancellation even while
                // the surface is still listed.
                Y0.e_2.g("Surface update cancellation should only occur on main thread.", S6_2.b())
                cancelled.set(true)
                target.b.d.remove(surface)
                target.e.remove(surface)
            }

            7 -> FlutterFirebaseCorePlugin.n(
                payload1 as FlutterFirebaseCorePlugin?,
                payload2 as v7.f_2?,
                payload3 as T6.k?,
            )

            8 -> FlutterFirebaseMessagingPlugin.p(
                payload1 as FlutterFirebaseMessagingPlugin?,
                payload2 as Map<*, *>?,
                payload3 as T6.k?,
            )

            9 -> WebViewClientProxyApi.WebViewClientImpl.e(
                payload1 as WebViewClientProxyApi.WebViewClientImpl?,
                payload2 as WebView?,
                payload3 as WebResourceRequest?,
            )

            10 -> WebViewClientProxyApi.WebViewClientImpl.s(
                payload1 as WebViewClientProxyApi.WebViewClientImpl?,
                payload2 as WebView?,
                payload3 as ClientCertRequest?,
            )

            11 -> {
                val audioSource = payload1 as l0.e_2
                val executor = payload2 as Executor?
                val callback = payload3 as g6.p_2?
                when (audioSource.g.ordinal) {
                    0 -> {
                        audioSource.j = executor
                        audioSource.k = callback
                    }

                    1, 2 -> throw AssertionError("The audio recording callback must be registered before the audio source is started.")
                }
            }

            12 -> {
                val source = payload1 as l0.p_2
                val callback = payload2 as E_2?
                val callbackExecutor = payload3 as V.j_2?
                val stream = source.g
                // Fails while stream.d reads true, which per its message means the stream has
                // started.
                Y0.e_2.g("AudioStream can not be started when setCallback.", !stream.d.get())
                stream.a()
                stream.h = callback
                stream.i = callbackExecutor
                // On API 29 and later, an existing k is passed to y1_2.v first. k is then created
                // only if absent, so it is reused across calls, and it is passed to y1_2.l with
                // the new executor.
                if (Build.VERSION.SDK_INT >= 29) {
                    val recordingCallback = stream.k
                    if (recordingCallback != null) {
                        y1_2.v(stream.a, recordingCallback)
                    }
                    if (stream.k == null) {
                        stream.k = l0.j_2(stream)
                    }
                    y1_2.l(stream.a, callbackExecutor, stream.k)
                }
            }

            13 -> extractTikaMetadata(
                payload1 as ExternalParser?,
                payload2 as InputStream?,
                payload3 as Metadata?,
            )

            14 -> EglRenderer.f(
                payload1 as EglRenderer?,
                payload2 as CountDownLatch?,
                payload3 as EglRenderer.FrameListener?,
            )

            15 -> EglRenderer.b(
                payload1 as EglRenderer?,
                payload2 as CountDownLatch?,
                payload3 as EglRenderer.RenderListener?,
            )

            16 -> VideoFileRenderer.d(
                payload1 as VideoFileRenderer?,
                payload2 as VideoFrame.I420Buffer?,
                payload3 as VideoFrame?,
            )

            17 -> {
                val callback = payload1 as p0.l_2
                // The message and cause are wrapped in one p0.g_2 and handed to the callback.
                callback.o(p0.g_2(payload2 as String?, payload3 as Throwable?))
            }

            18 -> {
                val encoder = payload1 as A_2
                val buffers = payload3 as ArrayList<*>
                val onStopped = payload2 as Runnable
                // In ERROR the codec is not touched, but onStopped and the state handling below
                // still run.
                if (encoder.v != p0.w_2.ERROR) {
                    if (!buffers.isEmpty()) {
                        N5_2.a(encoder.a, "encoded data and input buffers are returned")
                    }
                    // For z_2 input with D false and the quirk absent, s chooses between stop and
                    // flush and C records that this path was taken. Every other case stops the
                    // codec.
                    if (encoder.f is z_2 && !encoder.D &&
                        n0.a_2.a.b(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk::class.java) == null
                    ) {
                        if (encoder.s) {
                            N5_2.a(encoder.a, "mMediaCodec.stop()")
                            encoder.e.stop()
                        } else {
                            N5_2.a(encoder.a, "mMediaCodec.flush()")
                            encoder.e.flush()
                        }
                        encoder.C = true
                    } else {
                        N5_2.a(encoder.a, "mMediaCodec.stop()")
                        encoder.e.stop()
                    }
                }
                // onStopped runs after the codec is halted and before any state change.
                onStopped.run()
                // The state is read after onStopped, so a change made by that runnable is seen
                // here.
                val state = encoder.v
                // PENDING_RELEASE ends in encoder.f(). Any other state returns to CONFIGURED,
                // calling h() first unless C is set. A pending start then calls l(), plus e() when
                // it was PENDING_START_PAUSED.
                if (state == p0.w_2.PENDING_RELEASE) {
                    encoder.f()
                } else {
                    if (!encoder.C) {
                        encoder.h()
                    }
                    encoder.j(p0.w_2.CONFIGURED)
                    if (state == p0.w_2.PENDING_START || state == p0.w_2.PENDING_START_PAUSED) {
                        encoder.l()
                        if (state == p0.w_2.PENDING_START_PAUSED) {
                            encoder.e()
                        }
                    }
                }
            }

            19 -> {
                val observable = payload1 as p0.v_2
                val observer = payload2 as O0_2
                val executor = payload3 as Executor
                // The observer is registered before the current state q is posted, so it receives
                // that value on its own executor.
                observable.p.put(observer, executor)
                val state = observable.q
                executor.execute(p0.t_2(observer, state))
            }

            20 -> {
                val owner = payload1 as y_2
                val executor = payload2 as Executor?
                val callback = payload3 as p0.l_2?
                val encoder = owner.l
                // Nothing is posted in ERROR. A null callback or executor throws
                // NullPointerException, which the catch does not cover; only a rejected post is
                // logged.
                if (encoder.v != p0.w_2.ERROR) {
                    try {
                        Objects.requireNonNull(callback)
                        executor!!.execute(x_2(callback, 1))
                    } catch (e: RejectedExecutionException) {
                        N5_2.c(encoder.a, "Unable to post to the supplied executor.", e)
                    }
                }
            }

            21 -> {
                val service = payload1 as t2.a_2
                val token = payload2 as String?
                val callback = payload3 as t2.e_2?
                service.i.getSharedPreferences("PermissionTokenManager.healthdata", 0).edit().putString("token", token)
                    .commit()
                try {
                    val tokenCallback = callback!!
                    val parcel = Parcel.obtain()
                    try {
                        parcel.writeInterfaceToken("androidx.health.platform.client.impl.sdkservice.ISetPermissionTokenCallback")
                        // Transaction code 1 is sent with flag 1 (IBinder.FLAG_ONEWAY) and no
                        // reply parcel. The parcel is recycled whether or not transact throws.
                        tokenCallback.i.transact(1, parcel, null, 1)
                    } finally {
                        parcel.recycle()
                    }
                } catch (e: RemoteException) {
                    // A RemoteException is logged and not rethrown, so the token stays stored even
                    // if the notification fails.
                    Log.e("a", "HealthDataSdkService#setPermissionToken failed: " + e.message)
                }
            }

            22 -> {
                val loader = payload1 as d1.n_2?
                val loaderCallback = payload2 as v1.k
                val executor = payload3 as ThreadPoolExecutor
                // Any Throwable, including a null loader or the missing-provider error, is
                // reported to loaderCallback and shuts down the executor, so the pool does not
                // linger after a failure.
                try {
                    val fontConfig = W_2.a(loader!!.a)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val metadataLoader = fontConfig.b as v1.s_2
                    // The executor is set while holding the lock on d.
                    synchronized(metadataLoader.d) {
                        metadataLoader.f = executor
                    }
                    (fontConfig.b as v1.j_2).a(v1.o_2(loaderCallback, executor))
                } catch (e: Throwable) {
                    loaderCallback.a(e)
                    executor.shutdown()
                }
            }

            23 -> {
                val plugin = payload1 as w5.e_2
                // When q is null the call is dropped silently.
                val channel = plugin.q
                channel?.invokeMethod(payload2 as String, payload3)
            }

            else -> {
                // Every kind not listed above, including negative values, reports an error with
                // payload2 as the code and payload3 as the message, and no details. A null result
                // does nothing.
                val result = payload1 as MethodChannel.Result?
                result?.error(payload2 as String, payload3 as String?, null)
            }
        }
    }
}

/**
 * Kind 13: the body of Tika ExternalParser's private metadata-extraction lambda (R8 had made it the
 * static ExternalParser.c, which tika-core does not have): each output line matching a pattern adds
 * metadata; read errors are ignored.
 */
private fun extractTikaMetadata(parser: ExternalParser?, stream: InputStream?, metadata: Metadata?) {
    try {
        // use closes the reader, and with it the stream, after the last line or when reading
        // throws.
        stream!!.bufferedReader().use { reader ->
            reader.forEachLine { line ->
                for ((pattern, name) in parser!!.metadataExtractionPatterns) {
                    val match = pattern.matcher(line)
                    if (!match.find()) continue
                    // With a non-empty name, group 1 becomes that name's value. With a null or
                    // empty name, group 1 is the key and group 2 the value, so pattern (\w+)=(\w+)
                    // on line "a=b" adds key a with value b. find() allows a match anywhere in the
                    // line.
                    if (!name.isNullOrEmpty()) metadata!!.add(name, match.group(1)) else metadata!!.add(match.group(1), match.group(2))
                }
            }
        }
    } catch (e: java.io.IOException) {
        // Ignored, as in Tika.
    }
}
