// Stand-in for the location engine's update callback.
package location

interface LocationUpdatesCallback {
    fun j(update: LocationUpdate)
    fun onFailure(exception: Exception)
}
