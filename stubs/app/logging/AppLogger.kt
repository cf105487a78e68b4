// Stand-in for a library logger (one shared instance) that hands lines to android.util.Log.
package app.logging

import android.util.Log

class AppLogger {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    companion object {
        private val instance = AppLogger()

        @JvmStatic
        fun get(): AppLogger = instance
    }
}
