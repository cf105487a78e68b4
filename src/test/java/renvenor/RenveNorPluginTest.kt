/*
 * Launches the app and calls the ua_client_hints channel through AppStart.call, which gives the
 * reply as text. getInfo must answer with platform first, the package name, and buildNumber last.
 * Any other method must reply notImplemented.
 */
package renvenor

import co.id.ralvezo.ralvezo_one.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The client-hints plugin as MainActivity's engine carries it, called on `ua_client_hints`. */
@RunWith(RobolectricTestRunner::class)
class RenveNorPluginTest {

    @Test
    fun getInfoAnswersPackageNameAndBuildNumber() {
        AppStart.launch()
        val reply = AppStart.call("ua_client_hints", "getInfo", null)!!
        // The reply is the assertion message, so a failure prints it whole; the prefix and suffix
        // checks depend on the map's printed order.
        assertTrue(reply, reply.startsWith("success {platform=Android, "))
        assertTrue(reply, reply.contains("packageName=co.id.ralvezo.ralvezo_one,"))
        // The manifest's versionCode 1, read through PackageInfo.longVersionCode.
        assertTrue(reply, reply.endsWith("buildNumber=1}"))
    }

    @Test
    fun otherMethodsAreNotImplemented() {
        AppStart.launch()
        assertEquals("notImplemented", AppStart.call("ua_client_hints", "getUserAgent", null))
    }
}
