// Stand-in for an obfuscated androidx.lifecycle process-lifecycle owner: the counters, flags and
// registry that app.ralvezo.worker.TaskDispatcher id 6 reads and writes.
package androidx.lifecycle

class M_2 {
    /** The owner's registry; f(event) records the event it is handed. */
    val u = Registry()
    var q = 0
    var p = 0
    var r = false
    var s = false

    class Registry {
        @Volatile private var current: o_2? = null

        fun f(event: o_2) {
            current = event
        }
    }
}
