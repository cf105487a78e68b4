/*
 * Runs one deferred job chosen by an integer id: run() switches on taskId and casts target to the
 * type that branch expects. Id 0 is a blocking loop that reads microphone PCM and feeds it to an
 * AAC encoder. While it runs, it pauses and resumes around phone calls and pause requests, reopens
 * the microphone on read errors, and watches free storage until a stop is requested. It then
 * always tears down in a fixed order. Id 1 builds a progress overlay, and most other ids make a
 * single call on the target. The caller must pair each id with a target of the matching type, or
 * the cast throws ClassCastException out of run().
 */
package app.ralvezo.worker

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.media.AudioManager
import android.media.AudioRecord
import android.media.MediaCodec
import android.os.Build
import android.os.Bundle
import android.os.StatFs
import android.os.SystemClock
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController
import androidx.lifecycle.M_2
import androidx.lifecycle.o_2
import app.channel.ChannelHolder
import app.context.ContextHolder
import app.control.Controller
import app.dispatch.PrefsQueue
import app.health.convert.AppLog
import app.pending.Dispatcher
import app.pending.PendingRunner
import app.recorder.RecorderHandle
import app.recorder.VideoSetup
import app.registry.Registry
import app.runner.Closeable
import app.runner.DispatchRunnable
import app.runner.StateHolder
import app.runner.TaskEntry
import app.runner.TaskRegistry
import app.snapshot.Snapshotter
import app.store.TaskStore
import app.store.ToggleHolder
import app.taskgroup.TaskGroup
import app.taskgroup.TaskKey
import app.taskgroup.TaskNode
import app.vsync.Counter
import app.vsync.Dispatcher2
import app.vsync.VsyncTask
import co.id.ralvezo.ralvezo_one.MeetingRecorderService
import co.id.ralvezo.ralvezo_one.ShareReceiverActivity
import com.cloudwebrtc.webrtc.record.FrameCapturer
import com.google.firebase.messaging.I_2
import com.google.firebase.messaging.w_2
import com.hiennv.flutter_callkit_incoming.FlutterCallkitIncomingPlugin
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.platform.PlatformViewsController
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry
import java.util.ArrayDeque
import kotlin.math.abs
import kotlin.math.log10

/**
 * Holds only the two constructor values; every branch gets all its state from target, so two
 * instances with the same pair do the same work.
 */
class TaskDispatcher(val target: Any, val taskId: Int) : Runnable {

    override fun run() {
        when (taskId) {
            // Blocks its thread with read() and sleep() until a stop, so it must not run on the
            // main thread.
            0 -> {
                val service = target as MeetingRecorderService
                val am = service.getSystemService(Context.AUDIO_SERVICE) as AudioManager

                // Failing here returns before the encoder is created, so there is nothing to
                // release besides shutting the service down.
                val initialRecord = service.bindRecorder()
                if (initialRecord == null) {
                    service.state = "error"
                    service.error = "Mikrofon tidak dapat dibuka (izin ditolak atau dipakai aplikasi lain)."
                    service.shutdown()
                    return
                }
                var record: AudioRecord = initialRecord
                // The recorder is already open at this point, so it is released before the service
                // shuts down.
                val encoder = try { service.createEncoder() } catch (e: Exception) {
                    record.release()
                    service.state = "error"
                    service.error = "Encoder AAC tidak tersedia: " + e.message
                    service.shutdown()
                    return
                }

                // Blocks are 2048 16-bit samples, and the encoder input holds two bytes per
                // sample, which is 4096 bytes.
                val pcm = ShortArray(2048)
                val encIn = ByteArray(2048 * 2)
                val info = MediaCodec.BufferInfo()
                // All timers start at zero, so elapsedRealtime() already exceeds every interval
                // and each periodic check fires on the first pass.
                var totalSamples = 0L
                var lastStatus = 0L
                var lastCallCheck = 0L
                var callRestoreAt = 0L
                var lastSync = 0L
                var lastSpaceCheck = 0L
                var fatal: Exception? = null
                var shortReads = 0

                try {
                    // The segment is opened before the microphone starts, so the first block has a
                    // destination.
                    service.openSegment()
                    record.startRecording()
                    service.state = "recording"
                    service.writeState()
                    service.updateNotification()

                    while (true) {
                        val now = SystemClock.elapsedRealtime()

                        // Telepon aktif -> jeda otomatis; lanjut otomatis lebih dari
                        // 2 detik setelah telepon ditutup.
                        if (now - lastCallCheck > 1000) {
                            lastCallCheck = now
                            // Polled at most once a second; both call and VoIP audio modes count
                            // as a call.
                            val inCall = am.mode == AudioManager.MODE_IN_CALL ||
                                am.mode == AudioManager.MODE_IN_COMMUNICATION
                            if (inCall && service.state == "recording") {
                                service.pause("call")
                            } else if (!inCall && service.state == "paused" && service.pausedReason == "call") {
                                // The first call-free check stamps the time, and resume happens
                                // only at a later check more than 2000 ms after it. With roughly
                                // one-second checks, that is usually the third call-free check.
                                if (callRestoreAt == 0L) callRestoreAt = now
                                else if (now - callRestoreAt > 2000) {
                                    callRestoreAt = 0
                                    service.resume()
                                }
                            } else {
                                // Any check that is not a call-free, call-paused state clears the
                                // stamp, so a call that comes back restarts the wait.
                                callRestoreAt = 0
                            }
                        }

                        // Breaking jumps to the shared teardown below, which still finishes the
                        // encoder and closes the segment.
                        if (service.stopRequested) break

                        // The recorder is only stopped here, not released; the level drops to zero
                        // so the UI shows silence.
                        if (service.pauseRequested && service.state == "recording") {
                            // Hentikan mic selama jeda
                            try { record.stop() } catch (ignored: Exception) {}
                            service.state = "paused"
                            service.level = 0.0
                            service.writeState(); service.updateNotification()
                        } else if (!service.pauseRequested && service.state == "paused") {
                            // Mic dilepas selama jeda, jadi buka ulang saat dilanjutkan
                            record.release()
                            val reopened = service.bindRecorder()
                            if (reopened == null) {
                                service.error = "Mikrofon tidak dapat dibuka kembali."
                                service.stopReason = "mic"
                                break
                            }
                            record = reopened
                            record.startRecording()
                            service.state = "recording"
                            service.writeState(); service.updateNotification()
                        }

                        // While paused, the loop only drains encoder output and sleeps 200 ms, so
                        // stop and resume requests are still seen within about that time.
                        if (service.state == "paused") {
                            // Tetap drain encoder selama jeda
                            service.drainEncoder(encoder, info, false)
                            Thread.sleep(200)
                            continue
                        }

                        // n is the number of samples read; a negative value is an error code.
                        val n = record.read(pcm, 0, pcm.size)
                        if (n < 0) {
                            // Counts consecutive failures. Each one stops, releases and recreates
                            // the recorder after a 500 ms wait, and the sixth in a row ends the
                            // recording.
                            shortReads++
                            Log.w("SampleRecorder", "AudioRecord.read=$n (#$shortReads)")
                            if (shortReads > 5) {
                                service.error = "Mikrofon berhenti mengirim audio."
                                service.stopReason = "mic"
                                break
                            }
                            // Buka ulang perekam bila read gagal
                            try { record.stop() } catch (ignored: Exception) {}
                            record.release()
                            Thread.sleep(500)
                            val reopened = service.bindRecorder()
                            if (reopened == null) {
                                service.error = "Mikrofon tidak dapat dibuka kembali."
                                service.stopReason = "mic"
                                break
                            }
                            record = reopened
                            record.startRecording()
                            continue
                        }
                        // Any successful read resets the failure count.
                        shortReads = 0
                        // An empty read feeds nothing and does not advance totalSamples.
                        if (n == 0) continue

                        // Cek hening digital: amplitudo maksimum blok & sinyal mentah
                        var amp = 0
                        var allZero = true
                        for (i in 0 until n) {
                            val a = abs(pcm[i].toInt())
                            if (a > amp) amp = a
                            if (a != 0) allZero = false
                        }
                        // Peak amplitude converted to dBFS. For example, a peak of 328 gives
                        // 20·log10(328/32768) ≈ −40 dB, and a peak of 0 is pinned to −160.
                        val db = if (amp <= 0) -160.0 else 20.0 * log10(amp.toDouble() / 32768.0)
                        // Maps −55 dB to 0 and 0 dB to 1, so −40 dB gives (15/55) ≈ 0.27. Peaks
                        // below about 58 read as 0.
                        service.level = ((db + 55.0) / 55.0).coerceIn(0.0, 1.0)
                        // Hening mutlak: cek apakah OS membungkam klien perekam
                        service.silenced = allZero && Build.VERSION.SDK_INT >= 29 &&
                            try { record.activeRecordingConfiguration?.isClientSilenced == true }
                            catch (ignored: Exception) { false }

                        // Packs samples little-endian, low byte first: −2 (0xFFFE) becomes 0xFE
                        // then 0xFF.
                        for (i in 0 until n) {
                            encIn[i * 2] = (pcm[i].toInt() and 0xFF).toByte()
                            encIn[i * 2 + 1] = (pcm[i].toInt() shr 8 and 0xFF).toByte()
                        }
                        // The sample count before this block is passed in, and only then is the
                        // count advanced by n.
                        service.feedEncoder(encoder, encIn, n * 2, totalSamples, false)
                        totalSamples += n
                        service.drainEncoder(encoder, info, false)

                        // The state file and notification are refreshed at most every two seconds.
                        if (now - lastStatus > 2000) {
                            service.writeState(); service.updateNotification()
                            lastStatus = now
                        }
                        // Sinkronkan file ke disk secara berkala
                        if (now - lastSync > 10_000) {
                            lastSync = now
                            // Forces written data to disk every ten seconds. A missing stream or a
                            // failed sync is ignored.
                            try { service.segmentStream?.fd?.sync() } catch (ignored: Exception) {}
                        }
                        // Penjagaan ruang penyimpanan: peringatan di bawah 150 MB,
                        // di bawah 40 MB rekaman dihentikan.
                        if (now - lastSpaceCheck > 30_000) {
                            lastSpaceCheck = now
                            // If StatFs fails, free becomes Long.MAX_VALUE, so neither threshold
                            // trips. The warning flag is set below 157,286,400 bytes, and
                            // recording stops below 41,943,040 bytes.
                            val free = try { StatFs(service.outputDir!!.absolutePath).availableBytes }
                                catch (ignored: Exception) { Long.MAX_VALUE }
                            service.lowStorage = free < 150L * 1024 * 1024
                            if (free < 40L * 1024 * 1024) {
                                service.error = "Ruang penyimpanan ponsel hampir habis; rekaman dihentikan dan disimpan."
                                service.stopReason = "storage"
                                break
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception inside the loop ends recording but still reaches the teardown
                    // below.
                    fatal = e
                }

                if (fatal != null) {
                    Log.e("SampleRecorder", "rekaman terhenti", fatal)
                    // An error or stop reason set earlier in the loop wins over the exception's
                    // message.
                    service.error = service.error ?: ("Perekaman terhenti: " + fatal.message)
                    service.stopReason = service.stopReason ?: "error"
                }
                // Teardown order: recorder off, then encoder end-of-stream and final drain, then
                // encoder release, segment close and shutdown.
                service.state = "stopping"
                try { record.stop() } catch (ignored: Exception) {}
                record.release()
                // Kirim akhir aliran ke encoder lalu kuras sisa keluarannya
                try {
                    // A zero-length input flagged as the end lets the final drain flush the
                    // encoder's remaining output.
                    service.feedEncoder(encoder, encIn, 0, totalSamples, true)
                    service.drainEncoder(encoder, info, true)
                } catch (ignored: Exception) {}
                try { encoder.stop() } catch (ignored: Exception) {}
                encoder.release()
                // The segment is closed only after the encoder is released, so the final drain has
                // already run.
                service.closeSegment()
                service.state = "stopped"

                service.shutdown()
            }
            1 -> {
                val activity = target as ShareReceiverActivity
                // A finishing activity is left untouched.
                if (!activity.isFinishing) {
                    // Konversi dp ke px
                    val dp: (Int) -> Int = { value -> (value * activity.resources.displayMetrics.density).toInt() }
                    // Reads night mode from the current configuration to pick card and text
                    // colours.
                    val dark = (activity.resources.configuration.uiMode and
                        Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

                    val card = LinearLayout(activity).apply {
                        orientation = LinearLayout.HORIZONTAL
                        gravity = Gravity.CENTER_VERTICAL
                        setPadding(dp(20), dp(16), dp(24), dp(16))
                        background = GradientDrawable().apply {
                            cornerRadius = dp(20).toFloat()
                            setColor(if (dark) Color.parseColor("#FF16283C") else Color.WHITE)
                        }
                        elevation = dp(6).toFloat()
                    }
                    // An indeterminate spinner in a 28 dp square, followed by the label padded 14
                    // dp to its right.
                    card.addView(ProgressBar(activity).apply { isIndeterminate = true },
                        LinearLayout.LayoutParams(dp(28), dp(28)))
                    card.addView(TextView(activity).apply {
                        text = "Menyiapkan untuk Aplikasi Contoh…"
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                        setTextColor(Color.parseColor(if (dark) "#FFEAF0F4" else "#FF0B1724"))
                        setPadding(dp(14), 0, 0, 0)
                    })
                    // Replaces the whole content view with a full-screen frame that centres the
                    // wrap-content card.
                    activity.setContentView(FrameLayout(activity).apply {
                        setBackgroundColor(Color.parseColor("#66000000"))
                        addView(card, FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            Gravity.CENTER))
                    })
                }
            }
            // Ids 2 to 5 each pass the target to a static method on its own controller class.
            2 -> {
                CredentialProviderBeginSignInController.`$r8$lambda$XT5K_AZvAW1ghUnM_MzUj7fBAsk`(target as CredentialProviderBeginSignInController)
            }
            3 -> {
                CredentialProviderCreatePasswordController.`$r8$lambda$vcaMDUUzv8I9b2oK0q8enPFn_gQ`(target as CredentialProviderCreatePasswordController)
            }
            4 -> {
                CredentialProviderGetSignInIntentController.`$r8$lambda$jARvyOoIjsftj6YUKJyjuXIVkpY`(target as CredentialProviderGetSignInIntentController)
            }
            5 -> {
                CreateDigitalCredentialController.`$r8$lambda$vkKC_qUqVF9_wOBsyy__S1A6Hoo`(target as CreateDigitalCredentialController)
            }
            6 -> {
                // ON_PAUSE is sent only when q is zero, and it sets r. ON_STOP then needs p to be
                // zero and r to be set, so a stop is never sent before a pause has been.
                val owner = target as M_2
                val lifecycle = owner.u
                if (owner.q == 0) {
                    owner.r = true
                    lifecycle.f(o_2.ON_PAUSE)
                }
                if (owner.p == 0 && owner.r) {
                    lifecycle.f(o_2.ON_STOP)
                    owner.s = true
                }
            }
            7 -> {
                (target as Snapshotter).fail(Exception("Failed to snapshot: OpenGLRenderer not ready."))
            }
            8 -> {
                (target as Closeable).close()
            }
            9 -> {
                val holder = target as StateHolder
                // The flag is set before refresh() so the refresh sees it.
                holder.flagged = true
                holder.refresh()
            }
            10 -> {
                // A null registry means nothing to flush; otherwise every entry is flushed in
                // iteration order.
                val t = (target as w_2).t as TaskRegistry?
                if (t != null) {
                    for (entry in t.values as Collection<TaskEntry>) {
                        entry.flush()
                    }
                }
            }
            11 -> {
                (target as Controller).execute()
            }
            12 -> {
                val holder = target as ToggleHolder
                // The flag is set before update() so the update sees it.
                holder.toggled = true
                holder.update()
            }
            13 -> {
                // Same as id 10, but the entries come from the queue's items.
                val t = (target as PrefsQueue).items as TaskStore?
                if (t != null) {
                    for (entry in t.values as Collection<TaskEntry>) {
                        entry.flush()
                    }
                }
            }
            14 -> {
                FrameCapturer.a(target as FrameCapturer)
            }
            15 -> {
                (target as EventChannel.EventSink).endOfStream()
            }
            16 -> {
                val queue = target as PrefsQueue
                // Holding the items lock keeps other code that locks items from changing the deque
                // while it is written out.
                synchronized(queue.items) {
                    val edit = (queue.prefs as SharedPreferences).edit()
                    val key = queue.key as String
                    val sb = StringBuilder()
                    val it = (queue.items as ArrayDeque<String>).iterator()
                    while (it.hasNext()) {
                        val v = it.next()
                        // Every value is followed by the separator, including the last: items "a"
                        // and "b" with "," store "a,b,".
                        sb.append(v).append(queue.separator as String)
                    }
                    // commit() writes synchronously, so the lock is held until the value is saved.
                    edit.putString(key, sb.toString()).commit()
                }
            }
            17 -> {
                val request = target as I_2
                // Logs the intent action before handing null onward.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.a.action + " finishing.")
                request.b.d(null)
            }
            18 -> {
                FlutterCallkitIncomingPlugin.a(target as Bundle)
            }
            19 -> {
                val runner = target as PendingRunner
                val task = runner.task
                // The task runs at most once per assignment; it is cleared only after run()
                // returns, so a throwing task stays set.
                if (task != null) {
                    task.run()
                    runner.task = null
                }
            }
            20 -> {
                Dispatcher.dispatch(target as Dispatcher)
            }
            21 -> {
                val group = target as TaskGroup
                // Nothing happens without a session; prepare() runs before the store is read.
                if (group.session != null) {
                    group.prepare()
                    // Throws NullPointerException if the store is still null after prepare().
                    val store = group.store!!
                    val set = group.selectedKeys
                    synchronized(store.lock) {
                        // A null selection means every key in the store is processed.
                        val it = (set ?: store.nodes.keys).iterator()
                        while (it.hasNext()) {
                            val taskKey = it.next() as TaskKey
                            val nodes = store.nodes
                            // Keys no longer in the map are skipped rather than failing.
                            if (nodes.containsKey(taskKey)) {
                                store.process(nodes.get(taskKey) as TaskNode)
                            }
                        }
                    }
                }
            }
            22 -> {
                val setup = (target as ContextHolder).setup as VideoSetup
                // A cancelled setup stops the retry chain here.
                if (!setup.cancelled) {
                    AppLog.log("Recorder", "Retry setupVideo #" + setup.retryCount)
                    val source = setup.source
                    val sink = setup.sink
                    val recorder = setup.recorder
                    // When the recorder's setup future completes, the listener is run on the
                    // recorder's executor with the same setup, source and sink.
                    recorder.setupFuture().addListener(DispatchRunnable(setup, source, sink, 5), recorder.executor)
                }
            }
            23 -> {
                (target as RecorderHandle).finish()
            }
            24 -> {
                ((target as ChannelHolder).snapshotter as Snapshotter).complete(null)
            }
            25 -> {
                PlatformViewsController.b(target as PlatformViewsController)
            }
            26 -> {
                FlutterFirebasePluginRegistry.a(target as Registry)
            }
            27 -> {
                (target as Dispatcher2).scheduler.schedule()
            }
            28 -> {
                (target as Counter).count--
            }
            else -> {
                // Any id not listed, including negative ones, lands here, and the target must be a
                // VsyncTask, which posts itself to its own choreographer.
                val task = target as VsyncTask
                task.choreographer.postVsyncCallback(task)
            }
        }
    }
}
