package app.health.convert

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

/** Permission check and receiver registration handed on to the Context APIs. */
object ServiceHelper {
    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int =
        context.checkSelfPermission(permission)

    /**
     * flags are Context.RECEIVER_* flags (2 exported, 4 not exported); they are passed on from
     * API 33, where the platform accepts them, and dropped below it.
     */
    @JvmStatic
    fun registerReceiver(
        context: Context,
        receiver: BroadcastReceiver?,
        filter: IntentFilter,
        permission: String?,
        flags: Int,
    ): Intent? =
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, permission, null, flags)
        } else {
            context.registerReceiver(receiver, filter, permission, null)
        }
}
