package app.camera

class CollectStep(
    private val session: Session,
    private val helper: SessionTracker,
) {
    suspend fun run() {
        // Release follows once W returns or throws, so the session is never left held.
        try {
            session.job.W()
        } finally {
            helper.tracker.release(session)
        }
    }
}
