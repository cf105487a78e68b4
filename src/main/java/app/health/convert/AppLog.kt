package app.health.convert

import android.util.Log

/** The app's log helper: hands each message on to android.util.Log. */
object AppLog {
    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
