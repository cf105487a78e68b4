/*
 * Checks that an image shared into the app with ACTION_SEND is copied into the cache and handed
 * out once over the "ralvezo/stickers" channel. Fake bytes are registered for a content URI on
 * Robolectric's shadow resolver, and the share activity is started with that URI as EXTRA_STREAM.
 * The main looper is then pumped until the activity finishes and starts MainActivity, and "take"
 * is called twice through the main engine's Dart executor. The first reply must describe one
 * cached copy with the same bytes, and the second must be empty.
 */
package co.id.ralvezo.ralvezo_one

import android.content.Intent
import android.net.Uri
import android.os.Looper
import io.flutter.plugin.common.MethodChannel
import java.io.ByteArrayInputStream
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareReceiverActivityTest {

    @Test
    fun sharedStickerIsTakenOnce() {
        // sharedItems belongs to the class, not to one activity, so it keeps items between tests.
        // Leftovers would show up in the first reply and make single() throw.
        MainActivity.sharedItems.clear()
        val main = AppStart.launch()
        val app = RuntimeEnvironment.getApplication()
        val uri = Uri.parse("content://test.share/media/sticker.webp")
        // Holds 300 bytes 0, 7, 14 and so on, which wrap past 127 (index 19 gives 133, stored as
        // -123). A copy that drops, reorders or sign-mangles bytes then fails the array compare.
        val bytes = ByteArray(300) { (it * 7).toByte() }
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(bytes))

        val intent = Intent(Intent.ACTION_SEND).setClassName(app, ShareReceiverActivity::class.java.name)
            .setType("image/webp").putExtra(Intent.EXTRA_STREAM, uri)
        val share = Robolectric.buildActivity(ShareReceiverActivity::class.java, intent).setup().get()
        assertTrue("Menyiapkan untuk Aplikasi Contoh…" in AppStart.texts(share.window.decorView))
        // Idles the paused main looper every 10 ms so posted work can run, until the activity
        // finishes or 10 seconds pass. On timeout, the assertion below fails instead of the test
        // hanging.
        val deadline = System.currentTimeMillis() + 10_000
        while (!share.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(share.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(share).nextStartedActivity.component!!.className)

        val replies = ArrayList<Any?>()
        // Error codes and notImplemented are stored as plain strings, so an unexpected reply fails
        // the casts below rather than passing silently.
        val result = object : MethodChannel.Result {
            override fun success(result: Any?) { replies.add(result) }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { replies.add(errorCode) }
            override fun notImplemented() { replies.add("notImplemented") }
        }
        val dart = main.flutterEngine!!.dartExecutor
        dart.invokeMethod("ralvezo/stickers", "take", null, result)
        dart.invokeMethod("ralvezo/stickers", "take", null, result)
        val sticker = (replies[0] as List<*>).single() as Map<*, *>
        assertEquals("sticker.webp", sticker["name"])
        assertEquals("image/webp", sticker["mimeType"])
        val copy = File(sticker["path"] as String)
        assertTrue(copy.path.startsWith(app.cacheDir.path))
        assertArrayEquals(bytes, copy.readBytes())
        // The second call must get an empty list, which shows the first take removed the item.
        assertEquals(emptyList<Any?>(), replies[1])
    }
}
