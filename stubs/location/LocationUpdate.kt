// Stand-in for the location engine's result: keeps the delivered locations.
package location

import android.location.Location

class LocationUpdate(private val locations: List<Location>) {
    fun lastLocation(): Location? = locations.lastOrNull()
}
