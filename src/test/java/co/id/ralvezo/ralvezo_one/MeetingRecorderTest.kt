/*
 * Drives the meeting recorder service end to end through the recorder channel, using the fake
 * microphone, encoder and free space from installRecorderFakes. Tests start recording, then read
 * back what the service leaves: ADTS segment files, native_state.json in the recording directory,
 * the status reply, live fields on the static instance and the posted notification. The service
 * works on its own thread, so tests either poll in real time with waitFor or move the system clock
 * with tick and tickUntil. endRecording stops any live instance after each test so one test's
 * worker never writes into the next.
 */
package co.id.ralvezo.ralvezo_one

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.media.AudioManager
import android.media.MediaFormat
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowSystemClock

/** Each microphone read gives this PCM: 0x1234 and -2 alternating, little-endian 34 12 FE FF. */
private val PCM_BYTES = byteArrayOf(0x34, 0x12, 0xFE.toByte(), 0xFF.toByte())

/**
 * The recorder's outside world under Robolectric: a microphone feeding the known PCM above (one
 * read every 2 ms, faster than real time), an "AAC encoder" that turns each 2048-byte input buffer
 * (1024 samples, one AAC frame) into a 16-byte frame copied from the input's start, and 4 GB free
 * under [dir] for StatFs.
 */
internal fun installRecorderFakes(dir: File) {
    // 1,000,000 total, free and available blocks; at StatFs's 4096-byte block size that is about 4
    // GB, far above the storage levels tested below.
    ShadowStatFs.registerStats(dir, 1_000_000, 1_000_000, 1_000_000)
    ShadowAudioRecord.setSourceProvider {
        object : ShadowAudioRecord.AudioRecordSource {
            /**
             * Every read fills exactly the requested count and reports it as read; the 2 ms sleep
             * paces the worker so polls can land between reads.
             */
            override fun readInShortArray(data: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                Thread.sleep(2)
                // Even indices get 0x1234 and odd ones -2, which serialize as PCM_BYTES, so a
                // copied 16-byte frame is that pattern four times.
                for (i in 0 until size) data[offset + i] = if (i % 2 == 0) 0x1234 else -2
                return size
            }
        }
    }
    ShadowMediaCodec.addEncoder(
        MediaFormat.MIMETYPE_AUDIO_AAC,
        ShadowMediaCodec.CodecConfig(2048, 64) { input: ByteBuffer, output: ByteBuffer ->
            repeat(minOf(16, input.remaining())) { output.put(input.get()) }
            // Moving the input to its limit counts the whole 2048-byte buffer as consumed, not
            // just the 16 bytes copied into the 64-byte output.
            input.position(input.limit())
        },
    )
}

@RunWith(RobolectricTestRunner::class)
class MeetingRecorderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dir = File(app.filesDir, "rec").also { installRecorderFakes(it) }
    private val channel = "ralvezo/recorder"

    @After
    fun endRecording() {
        MeetingRecorderService.instance?.stopRequested = true
        waitFor("service gone") { MeetingRecorderService.instance == null }
    }

    @Test
    fun recordsPausesAndStopsThroughTheChannel() {
        AppStart.grant(Manifest.permission.RECORD_AUDIO)
        AppStart.launch()
        assertEquals("success true", AppStart.call(channel, "start", mapOf("dir" to dir.path, "recordingId" to "r1", "title" to "Rapat")))
        // 23 bytes is one whole ADTS frame, a 7-byte header plus the 16-byte encoded frame, so the
        // read below never sees half a frame.
        waitFor("recording") { stateFile()?.getString("state") == "recording" && File(dir, "seg_00000.aac").length() >= 23 }
        val seg = File(dir, "seg_00000.aac").readBytes()
        // ADTS: sync, AAC-LC at 16000 Hz (index 8), mono, frame length 23; then the frame.
        assertEquals(
            listOf(0xFF, 0xF1, 0x60, 0x40, 0x02, 0xFF, 0xFC) + List(16) { PCM_BYTES[it % 4].toInt() and 0xFF },
            seg.take(23).map { it.toInt() and 0xFF },
        )
        assertTrue(AppStart.call(channel, "status", null)!!.startsWith("success {state=recording, recordingId=r1"))
        val service = MeetingRecorderService.instance!!
        // Peak 0x1234 is about -17 dBFS, level (−17 + 55) / 55.
        assertEquals(0.692, service.level, 0.005)
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE, service.foregroundServiceType)
        val posted = shadowOf(service).lastForegroundNotification
        assertEquals(R.drawable.notification_record, posted.smallIcon.resId)
        assertEquals(listOf("Jeda", "Akhiri"), posted.actions.map { it.title.toString() })

        assertEquals("success true", AppStart.call(channel, "pause", null))
        waitFor("paused") { stateFile()?.getString("state") == "paused" }
        assertTrue(AppStart.call(channel, "status", null)!!.startsWith("success {state=paused"))
        assertEquals(listOf("Lanjut", "Akhiri"), notification()!!.actions.map { it.title.toString() })

        assertEquals("success true", AppStart.call(channel, "stop", null))
        waitFor("stopped") { MeetingRecorderService.instance == null }
        val status = AppStart.call(channel, "status", null)!!
        assertTrue(status, status.startsWith("success {state=stopped, recordingId=r1"))
        assertTrue(status, "stopReason=user" in status && "file=seg_00000.aac" in status)
        assertEquals("stopped", stateFile()!!.getString("state"))
        assertEquals("seg_00000.aac", stateFile()!!.getJSONArray("segments").getJSONObject(0).getString("file"))
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun startWithoutMicrophonePermissionAnswersPermissionError() {
        AppStart.launch()
        // Without RECORD_AUDIO the reply carries the "permission" error code and the directory
        // gets no files, not even a state file.
        assertEquals("error permission Izin mikrofon diperlukan.", AppStart.call(channel, "start", mapOf("dir" to dir.path)))
        assertNull(MeetingRecorderService.instance)
        assertTrue(dir.listFiles().isNullOrEmpty())
    }

    @Test
    fun phoneCallPausesAndRecordingResumesAfterIt() {
        val service = startRecording(mapOf("dir" to dir.path))
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audio.mode = AudioManager.MODE_IN_CALL
        tickUntil(1_100) { service.state == "paused" }
        assertEquals("call", service.pausedReason)
        assertEquals("call", stateFile()!!.getString("pausedReason"))
        tickUntil(1_100) { notification()?.extras?.getString(Notification.EXTRA_TEXT) == "Dijeda selama panggilan — lanjut otomatis setelah selesai" }

        // The first call-free check only starts the wait; recording resumes more than 2 s later.
        audio.mode = AudioManager.MODE_NORMAL
        // The first tick sees the call end and starts the wait; the second is only 1.1 s into it,
        // so the state must still be paused.
        repeat(2) { tick(1_100) }
        assertEquals("paused", service.state)
        tickUntil(1_100) { service.state == "recording" }
        assertNull(service.pausedReason)

        // A pause by the user is not lifted by the call watch.
        AppStart.call(channel, "pause", null)
        waitFor("user pause") { service.state == "paused" }
        // Four ticks move 4.4 s, more than the wait after a call, so a call watch that lifted any
        // pause would have resumed by now.
        repeat(4) { tick(1_100) }
        assertEquals("paused", service.state)
        assertEquals("user", service.pausedReason)
    }

    @Test
    fun lowStorageWarnsBelow150MbAndStopsBelow40Mb() {
        val service = startRecording(mapOf("dir" to dir.path))
        // 25,600 blocks of 4096 bytes lies between the 40 MB stop level and the 150 MB warning
        // level, so only the warning applies.
        ShadowStatFs.registerStats(dir, 1_000_000, 25_600, 25_600) // 100 MB
        tickUntil(31_000) { service.lowStorage }
        assertTrue(AppStart.call(channel, "status", null)!!.contains("lowStorage=true"))
        tickUntil(2_100) { notification()?.extras?.getString(Notification.EXTRA_TEXT) == "Merekam — ruang penyimpanan hampir penuh" }

        // 7,680 blocks is below the stop level: the service must end itself with
        // stopReason=storage and still report the segment already written.
        ShadowStatFs.registerStats(dir, 1_000_000, 7_680, 7_680) // 30 MB
        tickUntil(31_000) { MeetingRecorderService.instance == null }
        val status = AppStart.call(channel, "status", null)!!
        assertTrue(status, status.startsWith("success {state=stopped") && "stopReason=storage" in status)
        assertTrue(status, "error=Ruang penyimpanan ponsel hampir habis" in status && "file=seg_00000.aac" in status)
    }

    @Test
    fun segmentsSplitAtTheClampedLengthAndContinueAnEarlierSession() {
        // 10 s is raised to the 30 s minimum: 240,000 samples at 8000 Hz, split after 235 frames.
        startRecording(
            mapOf("dir" to dir.path, "sampleRate" to 8000, "segmentSeconds" to 10, "startIndex" to 3, "startOffsetMs" to 900_000),
        )
        waitFor("second segment") { File(dir, "seg_00004.aac").length() > 0 }
        val first = stateFile()!!.getJSONArray("segments").getJSONObject(0)
        // startIndex 3 names the first file seg_00003.aac and startOffsetMs gives it offset
        // 900,000, carrying on an earlier session's numbering.
        assertEquals(3, first.getInt("index"))
        assertEquals(900_000L, first.getLong("offsetMs"))
        // 240,000 / 1024 ≈ 234.4 frames, so the split falls after frame 235: 240,640 samples at
        // 8000 Hz is 30,080 ms, and the next offset is 900,000 + 30,080 = 930,080.
        assertEquals(30_080L, first.getLong("durationMs"))
        // Each frame takes 23 bytes on disk, so the first file holds 235 × 23 = 5,405 bytes.
        assertEquals(235L * 23, first.getLong("bytes"))
        assertEquals(235L * 23, File(dir, "seg_00003.aac").length())
        val current = stateFile()!!.getJSONObject("current")
        assertEquals("seg_00004.aac", current.getString("file"))
        assertEquals(930_080L, current.getLong("offsetMs"))
        // The new file starts with its own ADTS header, rate index 11 for 8000 Hz.
        assertEquals(listOf(0xFF, 0xF1, 0x6C), File(dir, "seg_00004.aac").readBytes().take(3).map { it.toInt() and 0xFF })

        AppStart.call(channel, "stop", null)
        waitFor("stopped") { MeetingRecorderService.instance == null }
        val segments = stateFile()!!.getJSONArray("segments")
        assertEquals(listOf("seg_00003.aac", "seg_00004.aac"), (0 until segments.length()).map { segments.getJSONObject(it).getString("file") })
    }

    /**
     * Once the worker reports recording, the instance is handed back for direct checks.
     */
    private fun startRecording(args: Map<String, Any>): MeetingRecorderService {
        AppStart.grant(Manifest.permission.RECORD_AUDIO)
        AppStart.launch()
        assertEquals("success true", AppStart.call(channel, "start", args))
        waitFor("recording") { MeetingRecorderService.instance?.state == "recording" }
        return MeetingRecorderService.instance!!
    }

    private fun stateFile(): JSONObject? = File(dir, "native_state.json").takeIf { it.exists() }?.let { JSONObject(it.readText()) }

    private fun notification(): Notification? =
        shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(MeetingRecorderService.NOTIFICATION_ID)

    /** Moves the app's clock on and gives the recorder's worker time to see it. */
    private fun tick(ms: Long) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(ms))
        // The clock moves instantly, so the sleep is real time: each tick costs 300 ms of wall
        // time whatever ms is.
        Thread.sleep(300)
        AppStart.pump()
    }

    /**
     * The condition is checked before each tick and once after the fifteenth, so at most 15 × ms
     * of clock passes before the test fails.
     */
    private fun tickUntil(ms: Long, done: () -> Boolean) {
        repeat(15) {
            if (done()) return
            tick(ms)
        }
        assertTrue("not reached after 15 ticks", done())
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        // The limit is real wall time, not the shadowed clock, so a wait fails after about 15 s
        // even when the test clock hardly moves.
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            AppStart.pump()
            Thread.sleep(20)
        }
        AppStart.pump()
    }
}
