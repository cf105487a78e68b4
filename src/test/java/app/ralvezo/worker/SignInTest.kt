/*
 * Sends idToken calls on the ralvezo/sign_in channel of a launched MainActivity while
 * CredentialManager.setProvider supplies what the credential request returns or throws, then
 * checks each reply string. replies invokes the channel directly and collects every answer after
 * the main looper idles, so a missing or doubled reply shows in the list. The provider is reset to
 * null after each test, and a test that sets none gets the no-account answer.
 */
package app.ralvezo.worker

import android.os.Bundle
import android.os.Looper
import androidx.credentials.CredentialManager
import co.id.ralvezo.ralvezo_one.AppStart
import co.id.ralvezo.ralvezo_one.MainActivity
import io.flutter.plugin.common.MethodChannel
import kotlin.jvm.internal.Ref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * Both values are checked as passed through to the Google option in
     * idTokenAnswersTheGoogleIdToken.
     */
    private val args = mapOf("serverClientId" to "123-web.apps.googleusercontent.com", "nonce" to "n-1")

    @After
    fun noProvider() = CredentialManager.setProvider(null)

    /**
     * Hands the ID-token credential type and a bundle holding an id and the given token to d1.u_2,
     * then its result to d1.y_2; the providers below return this value.
     */
    private fun googleToken(token: String) = d1.y_2(d1.u_2(
        "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL",
        Bundle().apply {
            putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID", "ana@example.com")
            putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN", token)
        }))

    /** Every reply a call gets, after the main looper has run. */
    private fun replies(activity: MainActivity, args: Map<String, Any?>): List<String> {
        val got = ArrayList<String>()
        activity.flutterEngine!!.dartExecutor.invokeMethod("ralvezo/sign_in", "idToken", args, recorder(got))
        shadowOf(Looper.getMainLooper()).idle()
        return got
    }

    private fun recorder(got: MutableList<String>) = object : MethodChannel.Result {
        override fun success(result: Any?) { got.add("success $result") }
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { got.add("error $errorCode $errorMessage") }
        override fun notImplemented() { got.add("notImplemented") }
    }

    @Test
    fun idTokenWithoutNonceFailsBeforeAnyRequest() {
        AppStart.launch()
        var asked = false
        // The provider only flips asked, so the assertion shows the empty nonce is rejected before
        // any credential request.
        CredentialManager.setProvider { asked = true; googleToken("t") }
        assertEquals("error failed Konfigurasi Google tidak lengkap.",
            AppStart.call("ralvezo/sign_in", "idToken", args + ("nonce" to "")))
        assertEquals(false, asked)
    }

    @Test
    fun idTokenWithoutAccountAnswersNoAccountOnce() {
        // With no provider set there is exactly one reply, the no_account error.
        assertEquals(listOf("error no_account No credentials available"), replies(AppStart.launch(), args))
    }

    @Test
    fun idTokenAnswersTheGoogleIdToken() {
        val activity = AppStart.launch()
        var option: V6.b_2? = null
        // Captures the credential option the request carries; single() fails unless there is
        // exactly one.
        CredentialManager.setProvider { option = it.credentialOptions.single() as V6.b_2; googleToken("eyJ.token") }
        assertEquals(listOf("success eyJ.token"), replies(activity, args))
        assertEquals("123-web.apps.googleusercontent.com", option!!.serverClientId)
        assertEquals("n-1", option!!.nonce)
    }

    @Test
    fun errorsAndOtherCredentialsAnswerTheirCodes() {
        val activity = AppStart.launch()
        val cases = listOf<Pair<Any, String>>(
            // Cancellation wins over a config message, and a config message over no account.
            e1.m_2("28444") to "error canceled 28444",
            e1.t_2("Developer console is not set up correctly (28444)") to "error config Developer console is not set up correctly (28444)",
            e1.q_2("no provider") to "error unavailable no provider",
            e1.s_2("unsupported") to "error unavailable unsupported",
            e1.o_2("boom") to "error failed boom",
            d1.y_2(d1.u_2("androidx.credentials.TYPE_PASSWORD_CREDENTIAL", Bundle())) to "error failed Jenis kredensial tidak didukung.",
            d1.y_2("password") to "error failed Jenis kredensial tidak didukung.",
        )
        for ((answer, expected) in cases) {
            // e1.o_2 values are thrown from the provider; anything else is returned, cast to
            // d1.y_2.
            CredentialManager.setProvider { if (answer is e1.o_2) throw answer else answer as d1.y_2 }
            // The same activity serves every case, and each case expects exactly one reply.
            assertEquals(listOf(expected), replies(activity, args))
        }
    }

    @Test
    fun secondReplyForTheSameCallNeverReachesFlutter() {
        val activity = AppStart.launch()
        val got = ArrayList<String>()
        // Built directly with the recorder so replies can be fed to it in any order without
        // CredentialManager.
        val callback = SignInCallback(recorder(got), Ref.BooleanRef(), activity)
        callback.onResult(googleToken("first"))
        callback.f(e1.m_2("late"))
        callback.onResult(googleToken("second"))
        // Idled only after all three calls, so any reply posted to the main looper would be
        // recorded; only the first arrives.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("success first"), got)
    }
}
