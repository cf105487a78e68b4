// Stand-in for the map library's location component: keeps the last location it was given.
package org.maplibre.android.location

import android.location.Location

class t_2 {
    @JvmField
    var lastLocation: Location? = null

    fun s(location: Location?, flag: Boolean) {
        lastLocation = location
    }
}
