/*
 * Exercises MainActivity's platform channels under Robolectric through the AppStart helpers,
 * reading each reply as a string such as "success true" or "notImplemented". After launch every
 * expected channel must be registered and the clock channel must answer a snapshot. The foreground
 * service channel must start a service only with types whose permission is held. The last test
 * shows the order the code needs: a start asked for before the activity is started is held in
 * pendingShare, and it runs only after the controller's start and a pump.
 */
package co.id.ralvezo.ralvezo_one

import android.Manifest
import android.content.pm.ServiceInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startRegistersEveryChannelAndAnswersTheClock() {
        val activity = AppStart.launch()
        val channels = activity.flutterEngine!!.dartExecutor.channels.toSet()
        // The names are checked on top of MainActivity.CHANNELS, so a missing registration fails
        // with that channel's name as the message.
        for (name in MainActivity.CHANNELS + listOf("ralvezo/heart_rate", "ralvezo/heart_rate_events", "ralvezo/motion",
            "ralvezo/motion_events", "ralvezo/chat_shortcuts", "ralvezo/apk_update", "ua_client_hints")) {
            assertTrue(name, name in channels)
        }
        val reply = AppStart.call("ralvezo/clock", "snapshot", emptyMap<String, Any>())!!
        for (key in listOf("elapsedRealtime=", "wallClock=", "bootCount=", "autoTime=")) assertTrue(reply, key in reply)
        assertEquals("notImplemented", AppStart.call("ralvezo/clock", "other", null))
    }

    @Test
    fun foregroundServiceStartsWithThePermittedTypesAndStops() {
        AppStart.grant(Manifest.permission.RECORD_AUDIO)
        AppStart.launch()
        val args = mapOf("types" to listOf("microphone", "camera"), "title" to "Rapat", "text" to "Berjalan")
        // Only RECORD_AUDIO is granted, so only the microphone type takes effect out of the two
        // requested, as the foregroundServiceType check below shows.
        assertEquals("success true", AppStart.call("ralvezo/foreground_service", "start", args))
        val service = AppStart.running(RalvezoForegroundService::class.java)!!
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("ralvezo_ongoing", notification.channelId)
        assertEquals("Rapat", notification.extras.getString("android.title"))
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE, service.foregroundServiceType)

        assertEquals("success true", AppStart.call("ralvezo/foreground_service", "stop", null))
        assertNull(AppStart.running(RalvezoForegroundService::class.java))
    }

    @Test
    fun foregroundServiceWithoutAPermittedTypeStartsNothing() {
        AppStart.launch()
        // Camera permission is never granted, so the request has no permitted type: the call
        // answers false and no service is created.
        assertEquals("success false", AppStart.call("ralvezo/foreground_service", "start", mapOf("types" to listOf("camera"))))
        assertNull(AppStart.running(RalvezoForegroundService::class.java))
    }

    @Test
    fun foregroundServiceAskedBeforeStartIsQueuedUntilStarted() {
        AppStart.grant(Manifest.permission.RECORD_AUDIO)
        val controller = AppStart.create()
        // The reply is already positive while the activity is only created, yet the service must
        // not run until start.
        assertEquals("success true", AppStart.call("ralvezo/foreground_service", "start", null))
        assertNull(AppStart.running(RalvezoForegroundService::class.java))
        assertNotNull(controller.get().pendingShare)

        controller.start()
        AppStart.pump()
        assertNotNull(AppStart.running(RalvezoForegroundService::class.java))
        assertNull(controller.get().pendingShare)
    }
}
