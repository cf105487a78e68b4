// Stand-in for the map library's logger, handing on to android.util.Log.
package org.maplibre.android.log

import android.util.Log

object Logger {
    @JvmStatic
    fun e(tag: String, msg: String, t: Throwable) {
        Log.e(tag, msg, t)
    }
}
