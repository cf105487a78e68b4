package app.task

import app.ralvezo.worker.HeartRateBle

/**
 * A task posted with a delay; the kind picks what it does. Kind 3 ends the heart-rate scan that
 * the heart-rate channel's `scan` started (posted 20 seconds after the start).
 */
class DelayedAction(private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            3 -> HeartRateBle.stopScan()
            else -> throw IllegalArgumentException("Unknown delayed action $kind")
        }
    }
}
