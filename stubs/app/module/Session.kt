// Stand-in for a library session: plan state (holder, enabled), current frame, indices and token.
package app.module

import app.plan.PlanHolder

class Session {
    val planState = PlanState()
    var frame: Frame? = null
    var indices: Any? = null
    var token: Any? = null

    class PlanState {
        var holder: PlanHolder? = null
        var enabled: Boolean = false
    }
}
