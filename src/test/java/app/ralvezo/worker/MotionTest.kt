/*
 * Drives the motion method channel of a launched MainActivity and checks what reaches
 * ralvezo/motion_events. start registers a receiver for the MOTION_UPDATE action and hands
 * ActivityRecognitionClient a PendingIntent. recognise plays the recognition service by sending
 * that PendingIntent with result extras, then idles the main looper so the receiver runs and the
 * event is recorded. stop has to undo both the receiver and the stored request; release calls it
 * after each test.
 */
package app.ralvezo.worker

import android.content.Intent
import android.os.Looper
import app.recognition.ActivityRecognitionClient
import co.id.ralvezo.ralvezo_one.AppStart
import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.DetectedActivity
import io.flutter.plugin.common.EventChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The motion channel as MainActivity joins it; results come as the requested PendingIntent's broadcast. */
@RunWith(RobolectricTestRunner::class)
class MotionTest {
    private val events = mutableListOf<String>()

    @Before
    fun launch() {
        AppStart.launch().flutterEngine!!.dartExecutor.listen("ralvezo/motion_events", null, object : EventChannel.EventSink {
            override fun success(event: Any?) { events.add(event.toString()) }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}
            override fun endOfStream() {}
        })
    }

    /** ActivityTracker and the client stand-in keep their state in statics that outlive one test. */
    @After
    fun release() {
        call("stop")
    }

    private fun call(method: String, args: Any? = null) = AppStart.call("ralvezo/motion", method, args)

    /**
     * Counts only receivers registered for the motion action, so other receivers of the app do not
     * affect the checks.
     */
    private fun receivers() = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers
        .filter { it.intentFilter.hasAction("co.id.ralvezo.ralvezo_one.MOTION_UPDATE") }

    /** What the recognition service does with a result: sends the requested PendingIntent with it. */
    private fun recognise(type: Int, confidence: Int, time: Long) {
        // Requires a stored request, so every caller starts first.
        ActivityRecognitionClient.requestedIntent!!.send(RuntimeEnvironment.getApplication(), 0, Intent()
            .putExtra(ActivityRecognitionResult.EXTRA_TYPE, type)
            .putExtra(ActivityRecognitionResult.EXTRA_CONFIDENCE, confidence)
            .putExtra(ActivityRecognitionResult.EXTRA_TIME, time))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun startStreamsTheDetectedActivityUntilStop() {
        AppStart.grant("android.permission.ACTIVITY_RECOGNITION")
        // intervalMs is an Int in the map; the request is expected to carry it as 5000L.
        assertEquals("success true", call("start", mapOf("intervalMs" to 5000)))
        assertEquals(1, receivers().size)
        assertEquals(5000L, ActivityRecognitionClient.requestedIntervalMs)
        assertEquals("co.id.ralvezo.ralvezo_one.MOTION_UPDATE",
            shadowOf(ActivityRecognitionClient.requestedIntent).savedIntent.action)

        recognise(DetectedActivity.WALKING, 80, 1_700_000_000_000L)
        // WALKING is reported as on_foot, with confidence and time passed through unchanged.
        assertEquals(listOf("{type=on_foot, confidence=80, t=1700000000000}"), events)

        assertEquals("success true", call("stop"))
        assertTrue(receivers().isEmpty())
        assertNull(ActivityRecognitionClient.requestedIntent)
    }

    @Test
    fun startWithoutPermissionAnswersFalse() {
        // Without ACTIVITY_RECOGNITION granted, start answers false and neither registers a
        // receiver nor requests updates.
        assertEquals("success false", call("start", mapOf("intervalMs" to 5000)))
        assertTrue(receivers().isEmpty())
        assertNull(ActivityRecognitionClient.requestedIntent)
    }

    @Test
    fun repeatedStartKeepsOneReceiverAndDefaultInterval() {
        AppStart.grant("android.permission.ACTIVITY_RECOGNITION")
        call("start", mapOf("intervalMs" to 5000))
        // A second start with null arguments falls back to the 10000 ms interval and adds no
        // second receiver.
        assertEquals("success true", call("start", null))
        assertEquals(1, receivers().size)
        assertEquals(10000L, ActivityRecognitionClient.requestedIntervalMs)
    }

    @Test
    fun activityTypesMapToNames() {
        AppStart.grant("android.permission.ACTIVITY_RECOGNITION")
        call("start")
        // RUNNING shares on_foot with ON_FOOT, and 5, not among the named types, becomes unknown.
        for (type in listOf(DetectedActivity.IN_VEHICLE, DetectedActivity.ON_BICYCLE, DetectedActivity.ON_FOOT,
                DetectedActivity.RUNNING, DetectedActivity.STILL, 5)) recognise(type, 50, 1L)
        // A motion broadcast without result extras adds no event: six recognise calls give six
        // names.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent("co.id.ralvezo.ralvezo_one.MOTION_UPDATE"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("in_vehicle", "on_bicycle", "on_foot", "on_foot", "still", "unknown"),
            events.map { it.substringAfter("type=").substringBefore(',') })
    }
}
