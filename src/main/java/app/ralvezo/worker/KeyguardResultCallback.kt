/*
 * Bridges a keyguard dismissal to a Flutter method-channel reply: each outcome calls
 * MainActivity.replyOnce with the shared state and result, passing true only on success.
 */
package app.ralvezo.worker

import android.app.KeyguardManager
import co.id.ralvezo.ralvezo_one.MainActivity
import io.flutter.plugin.common.MethodChannel
import kotlin.jvm.internal.Ref

class KeyguardResultCallback(
    val state: Ref.BooleanRef,
    val result: MethodChannel.Result,
) : KeyguardManager.KeyguardDismissCallback() {
    override fun onDismissCancelled() = MainActivity.replyOnce(state, result, false)
    override fun onDismissError() = MainActivity.replyOnce(state, result, false)
    override fun onDismissSucceeded() = MainActivity.replyOnce(state, result, true)
}
