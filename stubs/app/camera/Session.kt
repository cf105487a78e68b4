// Stand-in for the camera library's session (renamed app.camera.Session) and its tracker
// (app.camera.SessionTracker): a session's job can be awaited, and the tracker forgets released sessions.
package app.camera

import kotlinx.coroutines.Job

class Session(val job: Work) {
    class Work(private val inner: Job) {
        suspend fun W() = inner.join()
    }
}

class SessionTracker(val tracker: Tracker) {
    class Tracker {
        val active = LinkedHashSet<Session>()

        fun release(session: Session) {
            synchronized(active) { active.remove(session) }
        }
    }
}
