/*
 * Records mono microphone audio in a foreground service and encodes it to AAC. The audio is
 * written as a series of ADTS segment files, plus a JSON state file, into the directory named by
 * the starting intent. onStartCommand reads the settings, posts the notification, takes a wake
 * lock and starts a worker thread running TaskDispatcher id 0; later intents only carry pause, resume or
 * stop commands. The worker feeds PCM through feedEncoder and writes encoded frames in
 * drainEncoder, which also rolls over to a new segment. Other threads steer the worker only
 * through the volatile pauseRequested and stopRequested flags, and the worker ends in shutdown,
 * which publishes lastState and stops the service.
 */
package co.id.ralvezo.ralvezo_one

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaRecorder
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.os.SystemClock
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import app.ralvezo.worker.TaskDispatcher
import java.io.File
import java.io.FileOutputStream
import kotlin.math.abs
import org.json.JSONArray
import org.json.JSONObject

/**
 * Foreground service perekam rapat (audio-only, mikrofon) yang tetap berjalan saat layar mati
 * atau saat user membuka aplikasi lain (FOREGROUND_SERVICE_TYPE_MICROPHONE + wake lock).
 *
 * Audio dienkode ke AAC dan ditulis sebagai segmen ADTS (`seg_00000.aac`, ...); auto-split
 * tiap [segmentSampleCount] sampel. State ditulis ke `native_state.json`.
 */
class MeetingRecorderService : Service() {
    /**
     * Set by the worker loop (TaskDispatcher id 0) when the OS silences the microphone; read for
     * the notification text and the state map.
     */
    @Volatile
    var silenced = false

    /**
     * Set by the worker loop below 150 MB free; read for the notification text and the state map.
     */
    @Volatile
    var lowStorage = false

    /**
     * The worker loop sets it when recording fails; a message set earlier wins over a later
     * exception's.
     */
    @Volatile
    internal var error: String? = null

    /**
     * Why recording ended: "notification" from the Akhiri action, "user" from the channel, "mic",
     * "storage" or "error" from the worker, "system" when onDestroy stops a live worker; else null.
     */
    @Volatile
    var stopReason: String? = null

    /**
     * Written by the worker thread and by onStartCommand; pause and resume only act when it is
     * exactly "recording" or "paused".
     */
    @Volatile
    internal var state: String = "starting" // starting | recording | paused | stopping | stopped | error

    /**
     * "user" when paused from the notification action; buildNotification shows a dedicated text
     * for the reason "call".
     */
    @Volatile
    internal var pausedReason: String? = null

    /**
     * Loudness of the last read buffer, 0 to 1 (peak dBFS from -55 to 0); reset to 0 while paused.
     */
    @Volatile
    internal var level = 0.0

    private var recordingId = ""
    private var title = "Perekam Rapat"
    internal var outputDir: File? = null
    /**
     * Used for every sample-to-time conversion, e.g. 16000 samples give 1000 ms.
     */
    private var sampleRate = 16000
    private var bitRate = 32000
    /**
     * Segment length in samples; 300 seconds at 16000 Hz give 4,800,000.
     */
    private var segmentSampleCount = 5L * 60L * 16000L
    /**
     * Goes into the file name seg_%05d.aac, so index 3 writes seg_00003.aac; a start index
     * continues numbering from an earlier session.
     */
    private var segmentIndex = 0
    /**
     * Added to every offset and elapsed time, so times continue from an earlier session instead of
     * restarting at zero.
     */
    private var startOffsetMs = 0L
    /**
     * Finished segment descriptions; guarded by synchronized(segments) because the worker adds to
     * it while other threads build the state map.
     */
    private val segments = ArrayList<JSONObject>()

    // jumlah sampel PCM yang sudah dienkode (1024 per frame AAC)
    @Volatile
    private var encodedSamples = 0L

    /**
     * Bytes written across all segments of this session, ADTS headers included.
     */
    @Volatile
    private var totalBytes = 0L

    // segmen AAC dalam kontainer ADTS
    internal var segmentStream: FileOutputStream? = null
    /**
     * Non-null exactly while a segment file is open; closeSegment uses it as its guard, so a
     * second close does nothing.
     */
    private var currentSegment: File? = null
    /**
     * Value of encodedSamples when the current segment was opened; the difference is the segment's
     * duration.
     */
    private var segmentStartSamples = 0L
    private var segmentBytes = 0L

    /**
     * Set by pause, cleared by resume; the worker polls it between reads, so a pause takes effect
     * after the current read.
     */
    @Volatile
    internal var pauseRequested = false

    /**
     * Never cleared once set, so the worker leaves its loop and finalises the encoder.
     */
    @Volatile
    var stopRequested = false

    /**
     * Non-null once this instance has started a recording; onStartCommand uses it to tell a
     * command intent from a start intent.
     */
    private var worker: Thread? = null
    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * Last notification key, so the notification is reposted only when something it shows changes.
     */
    private var lastNotificationKey = ""

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Command intents are handled first and never start a recording; without a worker they just
     * stop this start id. Any other intent starts a recording only when no worker exists yet.
     */
    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        when (intent?.action) {
            ACTION_PAUSE -> {
                worker?.let { pause("user") } ?: stopSelf(startId)
                return START_NOT_STICKY
            }

            ACTION_RESUME -> {
                worker?.let { resume() } ?: stopSelf(startId)
                return START_NOT_STICKY
            }

            ACTION_STOP -> {
                // Stopping is cooperative: the flag lets the worker drain the encoder and close
                // the segment before shutdown.
                if (worker != null) {
                    stopReason = "notification"
                    stopRequested = true
                } else {
                    stopSelf(startId)
                }
                return START_NOT_STICKY
            }
        }
        // A repeated start intent while recording is ignored instead of opening a second recorder.
        if (worker != null) return START_NOT_STICKY
        val dirPath = intent?.getStringExtra(EXTRA_DIR)
        if (intent == null || dirPath.isNullOrEmpty()) {
            stopSelf()
            return START_NOT_STICKY
        }
        outputDir = File(dirPath).apply { mkdirs() }
        recordingId = intent.getStringExtra(EXTRA_RECORDING_ID) ?: outputDir!!.name
        title = intent.getStringExtra(EXTRA_TITLE) ?: title
        sampleRate = intent.getIntExtra(EXTRA_SAMPLE_RATE, 16000)
        bitRate = intent.getIntExtra(EXTRA_BITRATE, 32000)
        // Seconds are clamped to 30..1800 before multiplying: 10 becomes 30, i.e. 480,000 samples
        // at 16000 Hz; 3600 becomes 1800.
        segmentSampleCount =
            intent.getIntExtra(EXTRA_SEGMENT_SECONDS, 300).coerceIn(
                30,
                1800,
            ) * sampleRate.toLong()
        segmentIndex = intent.getIntExtra(EXTRA_START_INDEX, 0)
        startOffsetMs = intent.getLongExtra(EXTRA_START_OFFSET_MS, 0L)
        // Published before going foreground so outside callers can reach pause and resume;
        // shutdown clears it again.
        instance = this

        val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist from API 26; low importance with no sound keeps the ongoing
        // notification quiet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(
                    "ralvezo_recorder",
                    "Perekam rapat",
                    NotificationManager.IMPORTANCE_LOW,
                ).apply { setSound(null, null) }
            nm.createNotificationChannel(channel)
        }
        // The microphone foreground-service type is only passed from API 30; 0 means no explicit
        // type.
        val fgsType =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
            } else {
                0
            }
        // If the system refuses the foreground start, the recording ends in the error state
        // without opening the microphone.
        try {
            val notification = buildNotification()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ServiceCompat.startForeground(
                    this,
                    NOTIFICATION_ID,
                    notification,
                    fgsType,
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ServiceCompat.startForeground(this, NOTIFICATION_ID, notification, fgsType)
            } else {
                startForeground(NOTIFICATION_ID, notification)
            }
        } catch (e: Exception) {
            Log.w(TAG, "startForeground ditolak: ${e.message}")
            state = "error"
            error = "Layanan latar depan mikrofon ditolak sistem."
            shutdown()
            return START_NOT_STICKY
        }

        // Partial wake lock keeps the CPU running with the screen off; not reference counted, so
        // one release frees it, and it expires on its own after 12 hours.
        wakeLock =
            (getSystemService(Context.POWER_SERVICE) as PowerManager)
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "nusa:meeting-recorder")
                .apply {
                    setReferenceCounted(false)
                    acquire(12 * 60 * 60 * 1000L)
                }
        // Created last, so the loop (TaskDispatcher id 0) always runs with the foreground state
        // and wake lock already in place.
        worker =
            Thread(TaskDispatcher(this, 0), "nusa-meeting-recorder").apply {
                priority =
                    Thread.MAX_PRIORITY
                start()
            }
        return START_NOT_STICKY
    }

    /**
     * A simpler loop kept beside the worker's (TaskDispatcher id 0). Every exit path, including a
     * missing recorder or an exception, goes through the finally block, which releases encoder and
     * recorder, closes the open segment and calls shutdown.
     */
    private fun captureLoop() {
        var record: AudioRecord? = null
        var encoder: MediaCodec? = null
        try {
            record = bindRecorder()
            // Returning here still runs the finally block, which ends the service with state
            // "error".
            if (record == null) {
                state = "error"
                if (error == null) error = "Perangkat tidak mendukung perekaman mikrofon audio."
                return
            }
            encoder = createEncoder()
            // Opened before recording starts so the first encoded frame already has a file.
            openSegment()
            record.startRecording()
            state = "recording"
            writeState()
            updateNotification()
            // 4096 bytes hold 2048 16-bit samples, 128 ms of audio at 16000 Hz.
            val buffer = ByteArray(4096)
            val info = MediaCodec.BufferInfo()
            // posisi sampel input; tidak bertambah selama jeda sehingga PTS tetap monoton tanpa celah
            var inputSamples = 0L
            while (!stopRequested) {
                // Pause stops the AudioRecord and sleeps in 200 ms steps; inputSamples does not
                // advance, so timestamps after resume follow right after the last sample before
                // the pause.
                if (pauseRequested) {
                    record.stop()
                    level = 0.0
                    state = "paused"
                    writeState()
                    updateNotification()
                    while (pauseRequested && !stopRequested) Thread.sleep(200)
                    // A stop during the pause skips restarting the recorder and goes straight to
                    // end-of-stream handling.
                    if (stopRequested) break
                    record.startRecording()
                    state = "recording"
                    writeState()
                    updateNotification()
                }
                val count = record.read(buffer, 0, buffer.size)
                // These two read errors end the recording as a device stop; other negative or zero
                // counts are skipped and the loop reads again.
                if (count == AudioRecord.ERROR_INVALID_OPERATION || count == AudioRecord.ERROR_BAD_VALUE) {
                    stopReason = "device"
                    stopRequested = true
                    break
                }
                if (count <= 0) continue
                // PCM 16-bit little-endian
                var peak = 0
                var i = 0
                // Joins each little-endian byte pair into a signed 16-bit sample, the high byte
                // keeping its sign from toInt: bytes 0x00, 0xFF give -256, magnitude 256. An odd
                // trailing byte is ignored.
                while (i + 1 < count) {
                    val s = abs((buffer[i].toInt() and 0xFF) or (buffer[i + 1].toInt() shl 8))
                    if (s > peak) peak = s
                    i += 2
                }
                level = peak / 32767.0
                // inputSamples is the position of this buffer's first sample; count / 2 turns
                // bytes into samples, so 4096 bytes advance it by 2048.
                feedEncoder(encoder, buffer, count, inputSamples, false)
                inputSamples += count / 2
                // Non-blocking drain writes whatever frames are ready without delaying the next
                // microphone read.
                drainEncoder(encoder, info, false)
                // Called every iteration; the key check in updateNotification makes this cheap
                // when nothing visible changed.
                updateNotification()
            }
            // "stopping" also keeps updateNotification from reposting during finalisation.
            state = "stopping"
            // An empty end-of-stream buffer followed by a blocking drain flushes the encoder's
            // last frames into the current segment.
            feedEncoder(encoder, ByteArray(0), 0, inputSamples, true) // EOS
            drainEncoder(encoder, info, true)
        } catch (e: Exception) {
            Log.e(TAG, "captureLoop error", e)
            if (error == null) {
                error =
                    when (e) {
                        is SecurityException -> "Izin mikrofon dicabut sistem saat merekam."
                        is IllegalStateException -> "Mikrofon sedang dipakai aplikasi lain."
                        else -> "Perekaman berhenti tak terduga: ${e.message}"
                    }
            }
        } finally {
            // Each release step has its own try, so a failure in one does not skip closing the
            // segment or shutdown.
            try {
                encoder?.stop()
            } catch (_: Exception) {
            }
            encoder?.release()
            try {
                record?.stop()
            } catch (_: Exception) {
            }
            record?.release()
            closeSegment()
            // Only an explicit "error" state survives; a caught exception records a message but
            // the state still becomes "stopped".
            if (state != "error") state = "stopped"
            shutdown()
        }
    }

    /**
     * Buat AudioRecord mono 16-bit dari mikrofon; null bila izin belum diberikan atau
     * perangkat menolak inisialisasi.
     */
    internal fun bindRecorder(): AudioRecord? {
        // Without RECORD_AUDIO permission null is returned before touching AudioRecord.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }
        val minBuffer =
            AudioRecord
                .getMinBufferSize(
                    sampleRate,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                )
        // getMinBufferSize returns a negative error code for an unsupported configuration, so no
        // recorder is built.
        if (minBuffer <= 0) return null
        try {
            // Buffer is four times the minimum but at least sampleRate bytes, half a second of
            // 16-bit mono audio, e.g. 16000 bytes at 16000 Hz.
            val rec =
                AudioRecord(
                    MediaRecorder.AudioSource.MIC,
                    sampleRate,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    maxOf(
                        minBuffer * 4,
                        sampleRate,
                    ),
                )
            // A constructed AudioRecord can still fail to initialise; it is released here instead
            // of being left open.
            if (rec.state != AudioRecord.STATE_INITIALIZED) {
                rec.release()
                return null
            }
            return rec
        } catch (e: Exception) {
            Log.w(TAG, "AudioRecord gagal: ${e.message}")
            return null
        }
    }

    /**
     * Configures and starts a mono AAC-LC encoder at the session's rate and bit rate; the
     * 16384-byte input limit exceeds the 4096-byte reads fed to it.
     */
    internal fun createEncoder(): MediaCodec {
        val format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, 1)
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate)
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 16384)
        val codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC)
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        codec.start()
        return codec
    }

    /**
     * Suapkan PCM 16-bit ke encoder. [length] dalam byte, bisa < ukuran [pcm] (buffer di-reuse),
     * [samplePos] = posisi sampel awal untuk PTS.
     */
    internal fun feedEncoder(
        codec: MediaCodec,
        pcm: ByteArray,
        length: Int,
        samplePos: Long,
        endOfStream: Boolean,
    ) {
        // Counts bytes of pcm already queued.
        var offset = 0
        var stalls = 0
        do {
            // Waits up to 10 ms for an input buffer. Outside end of stream the method returns as
            // soon as none is free, leaving any rest of this chunk unqueued; at end of stream it
            // retries up to 100 times.
            val index = codec.dequeueInputBuffer(10000L)
            if (index < 0) {
                if (!endOfStream || ++stalls >= 100) return
                continue
            }
            val buffer = codec.getInputBuffer(index) ?: return
            buffer.clear()
            // A chunk larger than the codec's input buffer is spread over several buffers by the
            // do-while.
            val copy = minOf(buffer.remaining(), length - offset)
            buffer.put(pcm, offset, copy)
            // Microsecond timestamp of the first sample in this piece: samplePos 32000 and offset
            // 2048 bytes give (32000 + 1024) * 1,000,000 / 16000 = 2,064,000. With length 0 at end
            // of stream the loop still runs once and queues an empty buffer carrying only the
            // flag.
            codec.queueInputBuffer(
                index,
                0,
                copy,
                (samplePos + offset / 2) * 1_000_000L / sampleRate,
                if (endOfStream) MediaCodec.BUFFER_FLAG_END_OF_STREAM else 0,
            )
            offset += copy
        } while (offset < length || index < 0)
    }

    /**
     * Kuras frame AAC encoded dari encoder, prepend header ADTS (untuk kontainer .aac
     * stream-able dengan player standard), tulis ke [segmentStream]. Auto-split segmen
     * bila [segmentSampleCount] tercapai.
     */
    internal fun drainEncoder(
        codec: MediaCodec,
        info: MediaCodec.BufferInfo,
        waitForEnd: Boolean,
    ) {
        // Sample-rate index table for the ADTS header; the position of sampleRate in it is written
        // into each header.
        val adtsSampleRate =
            intArrayOf(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350)
        // Saat EOS, tunggu frame terakhir paling lama 3 detik.
        val drainDeadline = SystemClock.elapsedRealtime() + if (waitForEnd) 3_000 else 0
        while (true) {
            // Other negative results, such as an output format change, just lead to another
            // dequeue.
            val index = codec.dequeueOutputBuffer(info, if (waitForEnd) 20000L else 0L)
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!waitForEnd || SystemClock.elapsedRealtime() > drainDeadline) {
                    return
                }
                continue
            }
            if (index >= 0) {
                val data = codec.getOutputBuffer(index)
                // Codec configuration data is dropped, since each ADTS header carries profile,
                // rate and channel itself.
                val isConfig = info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0
                if (data != null && info.size > 0 && !isConfig) {
                    data.position(info.offset)
                    data.limit(info.offset + info.size)
                    val aacBytes = ByteArray(info.size)
                    data.get(aacBytes)
                    // Frames arriving while no segment is open are discarded, but their buffer is
                    // still released below.
                    segmentStream?.let { stream ->
                        val adtsLen = 7 + aacBytes.size
                        // An unlisted rate falls back to index 8, the slot holding 16000 in this
                        // table.
                        val sampleRateIdx =
                            adtsSampleRate.indexOfFirst {
                                it == sampleRate
                            }.takeIf { it >= 0 } ?: 8
                        // ADTS 7-byte header (no CRC): profil AAC-LC, Sample Rate Index, Mono (chan=1)
                        val b2 = ((sampleRateIdx shl 2) + 0x40).toByte()
                        val b3 = ((adtsLen shr 11) + 0x40).toByte()
                        val b4 = ((adtsLen and 0x7FF) shr 3).toByte()
                        val b5 = (((adtsLen and 0x7) shl 5) + 0x1F).toByte()
                        val b6 = 0xFC.toByte()
                        stream.write(byteArrayOf(0xFF.toByte(), 0xF1.toByte(), b2, b3, b4, b5, b6))
                        stream.write(aacBytes)
                        segmentBytes += adtsLen.toLong()
                        totalBytes += adtsLen.toLong()
                        // Each AAC-LC frame holds 1024 PCM samples, 64 ms at 16000 Hz.
                        encodedSamples += 1024
                        // Splits happen after a whole frame is written, so segments end on frame
                        // boundaries and can run slightly past the limit: with 4,800,000 the split
                        // comes after 4688 frames, 4,800,256 samples.
                        if (encodedSamples - segmentStartSamples >= segmentSampleCount) {
                            closeSegment()
                            segmentIndex += 1
                            openSegment()
                            // Rewritten at each split so readers see the finished segment in the
                            // list at once.
                            writeState()
                        }
                    }
                }
                // Returned to the codec in every case, config buffers included.
                codec.releaseOutputBuffer(index, false)
                // With end of stream reached nothing more can come, whether or not waiting was
                // requested.
                if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) return
            }
        }
    }

    /**
     * Opens the file for the current segmentIndex, truncating any file of that name, and starts
     * its sample and byte counts from the present encoded position.
     */
    internal fun openSegment() {
        val file = File(outputDir!!, "seg_%05d.aac".format(segmentIndex))
        currentSegment = file
        segmentStream = FileOutputStream(file, false)
        segmentStartSamples = encodedSamples
        segmentBytes = 0
    }

    /**
     * Flushes and syncs the descriptor so the bytes reach storage before the segment is listed;
     * does nothing when no segment is open.
     */
    internal fun closeSegment() {
        val file = currentSegment ?: return
        try {
            segmentStream?.flush()
            segmentStream?.fd?.sync()
        } catch (_: Exception) {
        }
        try {
            segmentStream?.close()
        } catch (_: Exception) {
        }
        segmentStream = null
        currentSegment = null
        val durationSamples = encodedSamples - segmentStartSamples
        // A segment with no frames is deleted rather than listed, e.g. when a stop comes right
        // after a split.
        if (durationSamples <= 0 || segmentBytes == 0L) {
            file.delete()
            return
        }
        // Times come from sample counts: a segment starting at 4,800,000 samples at 16000 Hz gets
        // offsetMs startOffsetMs + 300,000.
        synchronized(segments) {
            segments.add(
                JSONObject()
                    .put("index", segmentIndex)
                    .put("file", file.name)
                    .put("offsetMs", startOffsetMs + segmentStartSamples * 1000 / sampleRate)
                    .put("durationMs", durationSamples * 1000 / sampleRate)
                    .put("bytes", segmentBytes),
            )
        }
    }

    /**
     * Only requests the pause; the worker performs it, so calls outside "recording", such as while
     * starting, are ignored.
     */
    fun pause(reason: String) {
        if (state != "recording") return
        pausedReason = reason
        pauseRequested = true
    }

    /**
     * Only a paused recording resumes; the worker restarts the microphone on its next poll, within
     * about 200 ms.
     */
    fun resume() {
        if (state != "paused") return
        pausedReason = null
        pauseRequested = false
    }

    /**
     * Callable from the worker and from outside. Elapsed time is not part of the key, because the
     * notification's chronometer counts on its own.
     */
    fun updateNotification() {
        val key = "$state|$pausedReason|$lowStorage|$silenced|${segments.size}"
        // No updates during or after finalisation, so the notification is not reposted after
        // shutdown removes it.
        if (key == lastNotificationKey || state == "stopping" || state == "stopped") return
        lastNotificationKey = key
        try {
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .notify(
                    NOTIFICATION_ID,
                    buildNotification(),
                )
        } catch (_: Exception) {
        }
    }

    /**
     * Tapping opens the app's launch activity. The text takes the first matching case: pause for a
     * call, pause, low storage, silenced, then the running segment number, one more than the
     * finished segments.
     */
    private fun buildNotification(): Notification {
        val launch =
            PendingIntent.getActivity(
                this,
                0,
                packageManager.getLaunchIntentForPackage(packageName)?.apply {
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                },
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
        val nowMs = startOffsetMs + encodedSamples * 1000 / sampleRate
        val paused = state == "paused"
        val text =
            when {
                paused && pausedReason == "call" -> "Dijeda selama panggilan — lanjut otomatis setelah selesai"
                paused -> "Dijeda"
                lowStorage -> "Merekam — ruang penyimpanan hampir penuh"
                silenced -> "Merekam — mikrofon sedang dipakai aplikasi lain"
                else -> "Merekam rapat · ${segments.size + 1} segmen"
            }
        val builder = NotificationCompat.Builder(this, "ralvezo_recorder")
        builder
            .setSmallIcon(R.drawable.notification_record)
            .setContentTitle(title)
            .setContentText(text)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setSilent(true)
            .setContentIntent(launch)
        // While recording, the chronometer base is set back by the recorded time, so after 90,000
        // ms it starts at 1:30 and counts up; other states show no time.
        if (!paused &&
            state == "recording"
        ) {
            builder
                .setUsesChronometer(true)
                .setWhen(System.currentTimeMillis() - nowMs)
                .setShowWhen(true)
        } else {
            builder.setShowWhen(false)
        }
        // The first button toggles between pause and resume by the current state; each command has
        // its own request code.
        builder.addAction(
            0,
            if (paused) "Lanjut" else "Jeda",
            createActionIntent(
                if (paused) 2 else 1,
                if (paused) ACTION_RESUME else ACTION_PAUSE,
            ),
        )
        builder.addAction(0, "Akhiri", createActionIntent(3, ACTION_STOP))
        return builder.build()
    }

    /**
     * Sends an intent carrying only an action back to this service, which onStartCommand treats as
     * a command, not a new recording.
     */
    private fun createActionIntent(
        requestCode: Int,
        action: String,
    ): PendingIntent =
        PendingIntent.getService(
            this,
            requestCode,
            Intent(this, MeetingRecorderService::class.java).setAction(action),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

    /**
     * Writes recordingId, state, elapsed time, finished segments and the open segment, omitted
     * when none, as JSON. The text goes to a temporary file that is then renamed onto
     * native_state.json, so a partly written file never takes the real name; failures are only
     * logged.
     */
    internal fun writeState() {
        val dir = outputDir ?: return
        try {
            val json =
                JSONObject()
                    .put("recordingId", recordingId)
                    .put("state", state)
                    .put("pausedReason", pausedReason ?: JSONObject.NULL)
                    .put("elapsedMs", startOffsetMs + encodedSamples * 1000 / sampleRate)
                    .put("segments", JSONArray(synchronized(segments) { segments.toList() }))
                    .run {
                        currentSegment?.let {
                            put(
                                "current",
                                JSONObject()
                                    .put("index", segmentIndex)
                                    .put("file", it.name)
                                    .put("offsetMs", startOffsetMs + segmentStartSamples * 1000 / sampleRate),
                            )
                        } ?: this
                    }.put("error", error ?: JSONObject.NULL)
                    .put("stopReason", stopReason ?: JSONObject.NULL)
                    .put("updatedAt", System.currentTimeMillis())
            val temp = File(dir, "native_state.json.tmp")
            temp.writeText(json.toString())
            temp.renameTo(File(dir, "native_state.json"))
        } catch (e: Exception) {
            Log.w(TAG, "state gagal ditulis: ${e.message}")
        }
    }

    /**
     * Runs once when a recording ends, on the worker thread or in onStartCommand when the
     * foreground start fails. It writes the final state file and stores buildStateMap in
     * lastState so the last state stays readable after instance is cleared, then releases the
     * wake lock, removes the notification and stops the service.
     */
    internal fun shutdown() {
        writeState()
        lastState = buildStateMap()
        try {
            if (wakeLock?.isHeld == true) wakeLock?.release()
        } catch (_: Exception) {
        }
        wakeLock = null
        try {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } catch (_: Exception) {
        }
        stopSelf()
        // Clears instance only if it still points here, leaving a newer instance untouched.
        if (instance === this) instance = null
    }

    /**
     * Same data as the state file plus level, silenced, lowStorage, dir and byte total; segments
     * are copied under the lock and turned from JSONObject into plain maps.
     */
    fun buildStateMap(): Map<String, Any?> =
        mapOf(
            "state" to state,
            "recordingId" to recordingId,
            "dir" to outputDir?.absolutePath,
            "elapsedMs" to startOffsetMs + encodedSamples * 1000 / sampleRate,
            "level" to level,
            "pausedReason" to pausedReason,
            "silenced" to silenced,
            "lowStorage" to lowStorage,
            "error" to error,
            "stopReason" to stopReason,
            "segmentIndex" to segmentIndex,
            "segments" to synchronized(segments) { segments.map { json -> json.keys().asSequence().associateWith { json.opt(it) } } },
            "bytes" to totalBytes,
        )

    /**
     * If the system destroys the service while the worker is alive, marks a "system" stop unless a
     * reason is set and waits up to 3 seconds so the worker can finish the segment and state file.
     */
    override fun onDestroy() {
        val activeWorker = worker
        if (activeWorker?.isAlive == true) {
            stopRequested = true
            stopReason = stopReason ?: "system"
            try {
                activeWorker.join(3_000)
            } catch (_: InterruptedException) {
            }
        }
        try {
            // Also released here in case the worker has not reached shutdown; the isHeld check
            // skips a lock already released.
            if (wakeLock?.isHeld == true) wakeLock?.release()
        } catch (_: Exception) {
        }
        wakeLock = null
        if (instance === this) {
            instance = null
        }
        super.onDestroy()
    }

    companion object {
        const val NOTIFICATION_ID = 4712

        /**
         * Points to the running service from onStartCommand until shutdown or onDestroy.
         */
        @Volatile var instance: MeetingRecorderService? = null

        /**
         * "idle", then "starting" when the recorder channel starts one, then its final state map.
         */
        @Volatile var lastState: Map<String, Any?> = mapOf("state" to "idle")

        private const val TAG = "NusaRecorder"
        private const val EXTRA_DIR = "dir"
        private const val EXTRA_RECORDING_ID = "recordingId"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_SAMPLE_RATE = "sampleRate"
        private const val EXTRA_BITRATE = "bitRate"
        private const val EXTRA_SEGMENT_SECONDS = "segmentSeconds"
        private const val EXTRA_START_INDEX = "startIndex"
        private const val EXTRA_START_OFFSET_MS = "startOffsetMs"
        private const val ACTION_PAUSE = "co.id.ralvezo.recorder.PAUSE"
        private const val ACTION_RESUME = "co.id.ralvezo.recorder.RESUME"
        private const val ACTION_STOP = "co.id.ralvezo.recorder.STOP"
    }
}
