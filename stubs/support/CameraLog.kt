// Stand-in for the camera library's logger, handing on to android.util.Log.
package support

import android.util.Log

object CameraLog {
    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun logFailure(tag: String, msg: String, t: Throwable) {
        Log.e(tag, msg, t)
    }
}
