package apkupdate

import android.app.DownloadManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.provider.OpenableColumns
import co.id.ralvezo.ralvezo_one.AppStart
import co.id.ralvezo.ralvezo_one.MainActivity
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.security.MessageDigest

/** The APK self-update through the `ralvezo/apk_update` channel, its download receiver and its file provider. */
@RunWith(RobolectricTestRunner::class)
class ApkUpdateTest {
    private val app = RuntimeEnvironment.getApplication()
    private val apk = "isi berkas apk pembaruan".toByteArray()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val downloads get() = shadowOf(app.getSystemService(DownloadManager::class.java))
    private val file get() = File(app.getExternalFilesDir("updates"), "lumio-42.apk")

    private lateinit var activity: MainActivity

    @Before
    fun launch() {
        activity = AppStart.launch()
    }

    private fun sha256(bytes: ByteArray) =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    private fun enqueue(sha256: String?, size: Long = apk.size.toLong()) = AppStart.call(
        CHANNEL, "enqueue",
        mapOf("url" to URL, "version" to "1.2.0", "build" to 42, "sha256" to sha256, "size" to size, "title" to "Pembaruan"),
    )

    private fun state() = AppStart.call(CHANNEL, "state", null)!!

    private fun savedId() = ApkUpdateManager.getPrefs(app).getLong("id", -1L)

    /** DownloadManager's part: the row takes the status, the file is in place, the broadcast goes out. */
    private fun finishDownload(status: Int = DownloadManager.STATUS_SUCCESSFUL, id: Long = savedId()) {
        shadowOf(downloads.getRequest(savedId())).status = status
        if (status == DownloadManager.STATUS_SUCCESSFUL) file.writeBytes(apk)
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The receiver verifies on its own thread: waits for the notification it posts. */
    private fun awaitNotification(): Notification {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            notifications.getNotification(ID)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no notification $ID posted")
    }

    private fun title(n: Notification) = n.extras.getCharSequence(Notification.EXTRA_TITLE).toString()

    /** Like AppStart.call, but leaves the started activities for the test to read. */
    private fun install(): String? {
        var reply: String? = null
        val result = object : MethodChannel.Result {
            override fun success(result: Any?) { reply = "success $result" }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { reply = "error $errorCode $errorMessage" }
            override fun notImplemented() { reply = "notImplemented" }
        }
        activity.flutterEngine!!.dartExecutor.invokeMethod(CHANNEL, "install", null, result)
        val deadline = System.currentTimeMillis() + 10_000
        while (reply == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return reply
    }

    @Test
    fun downloadIsVerifiedNotifiedInstalledAndDiscarded() {
        enqueue(sha256(apk).uppercase())
        val request = shadowOf(downloads.getRequest(savedId()))
        assertEquals(URL, request.uri.toString())
        request.status = DownloadManager.STATUS_RUNNING
        val running = state()
        assertTrue(running, "status=running" in running && "build=42" in running && "verified=false" in running)

        finishDownload()
        val notification = awaitNotification()
        assertEquals("Lumio 1.2.0 siap dipasang", title(notification))
        val action = shadowOf(notification.contentIntent).savedIntent
        assertEquals(INSTALL, action.action)
        assertEquals(CONTENT_URI, action.dataString)
        val ready = state()
        assertTrue(ready, "status=successful" in ready && "verified=true" in ready)

        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        assertEquals("success started", install())
        val installer = shadowOf(app).nextStartedActivity
        assertEquals(INSTALL, installer.action)
        assertEquals(CONTENT_URI, installer.dataString)
        assertTrue(installer.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        app.contentResolver.query(installer.data!!, null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("lumio-42.apk", it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)))
            assertEquals(apk.size.toLong(), it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)))
        }

        assertEquals("success null", AppStart.call(CHANNEL, "discard", null))
        assertNull(notifications.getNotification(ID))
        assertFalse(file.exists())
        val gone = state()
        assertTrue(gone, "status=none" in gone && "verified=false" in gone)
    }

    @Test
    fun wrongSha256FailsVerification() {
        // Through the channel: the file is deleted and the update forgotten.
        enqueue(sha256("lain".toByteArray()))
        file.writeBytes(apk)
        assertEquals("success mismatch", AppStart.call(CHANNEL, "verify", null))
        assertFalse(file.exists())
        assertTrue("status=none" in state())

        // Through the broadcast: a corrupt-download notice that does not install.
        enqueue(sha256("lain".toByteArray()))
        finishDownload()
        val notification = awaitNotification()
        assertEquals("Unduhan pembaruan rusak", title(notification))
        assertFalse(INSTALL == shadowOf(notification.contentIntent).savedIntent.action)
        assertFalse(file.exists())
    }

    @Test
    fun broadcastOfAnotherDownloadIsIgnored() {
        enqueue(sha256(apk))
        finishDownload(id = savedId() + 1)
        Thread.sleep(300)
        assertNull(notifications.getNotification(ID))
        assertTrue("verified=false" in state())
    }

    @Test
    fun failedDownloadAsksToRetry() {
        enqueue(sha256(apk))
        finishDownload(DownloadManager.STATUS_FAILED)
        assertEquals("Pembaruan Lumio 1.2.0 gagal diunduh", title(awaitNotification()))
        assertTrue("status=failed" in state())
    }

    @Test
    fun installNeedsVerificationAndPermission() {
        enqueue(sha256(apk))
        file.writeBytes(apk)
        assertEquals("success not_ready", install())
        assertNull(shadowOf(app).nextStartedActivity)

        assertEquals("success ok", AppStart.call(CHANNEL, "verify", null))
        shadowOf(app.packageManager).setCanRequestPackageInstalls(false) // a static the host keeps between tests
        assertEquals("success permission", install())
        val settings = shadowOf(app).nextStartedActivity
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
    }

    @Test
    fun sameBuildIsNotEnqueuedTwice() {
        enqueue(sha256(apk))
        val first = savedId()
        shadowOf(downloads.getRequest(first)).status = DownloadManager.STATUS_RUNNING
        enqueue(sha256(apk))
        assertEquals(first, savedId())
        assertEquals(1, downloads.requestCount)
    }

    @Test
    fun cleanupForgetsOnlyAnInstalledBuild() {
        enqueue(sha256(apk))
        assertEquals("success false", AppStart.call(CHANNEL, "cleanup", mapOf("installedBuild" to 41)))
        assertTrue("build=42" in state())
        assertEquals("success true", AppStart.call(CHANNEL, "cleanup", mapOf("installedBuild" to 42)))
        assertTrue("status=none" in state())
    }

    @Test
    fun failuresAnswerDart() {
        assertEquals("error state insufficient_space", enqueue(sha256(apk), size = 1L shl 60))
        assertTrue(enqueue(null)!!.startsWith("error update"))
        assertEquals("notImplemented", AppStart.call(CHANNEL, "upgrade", null))
    }

    private companion object {
        const val CHANNEL = "ralvezo/apk_update"
        const val URL = "https://example.com/ralvezo-42.apk"
        const val ID = 7301
        const val INSTALL = "android.intent.action.INSTALL_PACKAGE"
        const val CONTENT_URI = "content://co.id.ralvezo.ralvezo_one.apk_update_provider/updates/lumio-42.apk"
    }
}
