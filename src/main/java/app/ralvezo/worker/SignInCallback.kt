/*
 * Turns the outcome of a credential request into a single reply on a Flutter MethodChannel result.
 * A d1.u_2 credential of the Google ID token type is read into V6.d_2 and sent with ResultTask.
 * Any other credential gets ResultReplyTask, and failures are mapped to a short code string sent
 * with DispatchTask. Every reply goes through ActivityPoster.postOnce with the shared finished
 * flag, so only the first reply is delivered.
 */
package app.ralvezo.worker

import android.net.Uri
import android.os.Build
import app.camera.PlatformIntentCompat
import app.camera.ResultReplyTask
import tasks.ResultTask
import credentials.internal.DispatchTask
import co.id.ralvezo.ralvezo_one.MainActivity
import io.flutter.plugin.common.MethodChannel
import kotlin.jvm.internal.Ref

/**
 * Callback hasil pengambilan kredensial Google; balasan ke Flutter dikirim sekali lewat UI thread.
 */
class SignInCallback(
    private val result: MethodChannel.Result,
    private val finished: Ref.BooleanRef,
    private val activity: MainActivity
) : d1.m_2<d1.y_2, e1.o_2> {

    override fun onResult(response: d1.y_2) {
        when (val c = response.a) {
            is d1.u_2 -> {
                if (c.a == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                    val b = c.b
                    val m = try {
                        // The ID and the ID token are required: a missing one throws inside the
                        // try and surfaces as V6.e_2, while the other fields may be null. On API
                        // 33 and up the picture URI is read through PlatformIntentCompat.
                        V6.d_2(
                            b.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID")!!,
                            b.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN")!!,
                            b.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME"),
                            b.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME"),
                            b.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME"),
                            if (Build.VERSION.SDK_INT >= 33)
                                PlatformIntentCompat.getProfilePictureUri(b) as Uri?
                            else b.getParcelable<Uri>("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI"),
                            b.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER")
                        )
                    } catch (e: Exception) {
                        // The exception is rethrown out of onResult, so no reply is posted for
                        // this response.
                        throw V6.e_2(e)
                    }
                    ActivityPoster.postOnce(
                        finished,
                        activity,
                        ResultTask(16, result, m)
                    )
                } else {
                    ActivityPoster.postOnce(
                        finished,
                        activity,
                        ResultReplyTask(result, 12)
                    )
                }
            }

            else -> ActivityPoster.postOnce(
                finished,
                activity,
                ResultReplyTask(result, 12)
            )
        }
    }

    override fun f(e: e1.o_2) {
        val msg = e.message ?: ""
        // The checks run in order, so e1.m_2 is "canceled" even when its message matches. A
        // message containing 28444 or "Developer console" becomes "config" before the type checks
        // run, e.g. an e1.t_2 with that message gives "config".
        val code = when {
            e is e1.m_2 -> "canceled"
            msg.contains("28444") || msg.contains("Developer console", ignoreCase = true) -> "config"
            e is e1.t_2 -> "no_account"
            e is e1.q_2 || e is e1.s_2 -> "unavailable"
            else -> "failed"
        }
        ActivityPoster.postOnce(
            finished,
            activity,
            DispatchTask(result, code, msg, 3)
        )
    }
}
