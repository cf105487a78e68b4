/*
 * Calls the secure-window, brightness, notification, keyguard and picture-in-picture channels on a
 * launched MainActivity and checks the window attributes, system managers and reply strings that
 * result. Most calls go through AppStart.call, which waits for the reply. The keyguard test also
 * drives ChannelCallHandler directly to watch a reply that only comes later.
 */
package app.ralvezo.worker

import android.app.KeyguardManager
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.view.WindowManager
import co.id.ralvezo.ralvezo_one.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The window and system channels of MainActivity (ChannelCallHandler kinds 1 to 6). */
@RunWith(RobolectricTestRunner::class)
class WindowChannelsTest {

    @Test
    fun secureWindowCountsRequestsAndClears() {
        val activity = AppStart.launch()
        // Reads FLAG_SECURE from the live window attributes each time it is called.
        val secure = { activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0 }
        AppStart.call("ralvezo/secure_window", "setSecure", mapOf("enabled" to true))
        AppStart.call("ralvezo/secure_window", "setSecure", mapOf("enabled" to true))
        // Two enables and one disable leave one request, so the flag stays set.
        assertEquals("success true", AppStart.call("ralvezo/secure_window", "setSecure", mapOf("enabled" to false)))
        assertTrue(secure())
        assertEquals("success true", AppStart.call("ralvezo/secure_window", "isSecure", null))
        // clear drops all outstanding requests at once, so the flag goes and isSecure reads false.
        AppStart.call("ralvezo/secure_window", "clear", null)
        assertFalse(secure())
        assertEquals("success false", AppStart.call("ralvezo/secure_window", "isSecure", null))
    }

    @Test
    fun brightnessIsClampedToTheWindowRange() {
        val activity = AppStart.launch()
        // 1.5 is above the window's 0 to 1 range and is stored as 1.
        assertEquals("success true", AppStart.call("ralvezo/brightness", "setBrightness", mapOf("value" to 1.5)))
        assertEquals(1f, activity.window.attributes.screenBrightness)
        // No value resets it to -1, WindowManager's no-override brightness.
        AppStart.call("ralvezo/brightness", "setBrightness", null)
        assertEquals(-1f, activity.window.attributes.screenBrightness)
    }

    @Test
    fun notificationChannelsAreAdoptedOnlyWhenUngrouped() {
        val activity = AppStart.launch()
        val nm = activity.getSystemService(NotificationManager::class.java)
        nm.createNotificationChannelGroup(NotificationChannelGroup("calls", "Panggilan"))
        nm.createNotificationChannelGroup(NotificationChannelGroup("other", "Lain"))
        nm.createNotificationChannel(NotificationChannel("ring", "Dering", NotificationManager.IMPORTANCE_HIGH))
        nm.createNotificationChannel(NotificationChannel("kept", "Tetap", NotificationManager.IMPORTANCE_LOW).apply { group = "other" })
        // ring is ungrouped and adopted, kept stays in other, missing does not exist and the
        // repeated ring is counted once, so the reply is 1.
        val args = mapOf("groupId" to "calls", "channelIds" to listOf("ring", "kept", "missing", "ring"))
        assertEquals("success 1", AppStart.call("ralvezo/notifications", "adoptChannels", args))
        assertEquals("calls", nm.getNotificationChannel("ring").group)
        assertEquals("other", nm.getNotificationChannel("kept").group)

        shadowOf(nm).setNotificationsEnabled(false)
        assertEquals("success false", AppStart.call("ralvezo/notifications", "areNotificationsEnabled", null))
    }

    @Test
    fun keyguardUnlockAnswersOnceAndShowWhenLockedSetsFlags() {
        val activity = AppStart.launch()
        val km = shadowOf(activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager)
        // With the keyguard unlocked, requestUnlock answers true at once.
        assertEquals("success true", AppStart.call("ralvezo/keyguard", "requestUnlock", null))

        km.setKeyguardLocked(true)
        assertEquals("success true", AppStart.call("ralvezo/keyguard", "isLocked", null))
        val replies = ArrayList<Any?>()
        val result = object : io.flutter.plugin.common.MethodChannel.Result {
            override fun success(result: Any?) { replies.add(result) }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { replies.add(errorCode) }
            override fun notImplemented() { replies.add("notImplemented") }
        }
        // Called directly because AppStart.call would pump for up to 20 seconds waiting for a
        // reply that only comes on unlock.
        ChannelCallHandler(activity, 2).onMethodCall(io.flutter.plugin.common.MethodCall("requestUnlock", null), result)
        assertTrue(replies.isEmpty())
        // Unlocking delivers the pending reply exactly once.
        km.setKeyguardLocked(false)
        assertEquals(listOf<Any?>(true), replies)

        AppStart.call("ralvezo/keyguard", "setShowWhenLocked", mapOf("enabled" to true))
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        // A non-Boolean value is taken as false and clears the flag.
        AppStart.call("ralvezo/keyguard", "setShowWhenLocked", mapOf("enabled" to "yes"))
        assertFalse(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
    }

    @Test
    fun pictureInPictureEntersAndCarriesTheAutoEnterFlag() {
        val activity = AppStart.launch()
        assertEquals("success true", AppStart.call("ralvezo/pip", "setAuto", mapOf("enabled" to true)))
        // buildPipParams reflects the auto-enter setting just made.
        assertTrue(activity.buildPipParams()!!.isAutoEnterEnabled)
        // enter answers true, and isActive then reports picture-in-picture.
        assertEquals("success true", AppStart.call("ralvezo/pip", "enter", null))
        assertEquals("success true", AppStart.call("ralvezo/pip", "isActive", null))
    }
}
