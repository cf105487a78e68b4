// Stand-in for a library metric value source of activity intensity (one shared instance).
package metrics

class IntensitySource {
    companion object {
        @JvmField
        val shared = IntensitySource()
    }
}
