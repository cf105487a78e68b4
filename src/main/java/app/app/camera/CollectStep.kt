package app.camera

class CollectStep(
    private val session: Session,
    private val helper: SessionTracker,
) {
    suspend fun run() {
        // Release follows only after W returns; if W throws, the session stays unreleased.
        session.job.W()
        helper.tracker.release(session)
    }
}
