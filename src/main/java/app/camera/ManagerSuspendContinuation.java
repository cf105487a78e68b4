/*
 * Continuation that resumes StateManager.update. It records the resumed result, sets the top bit
 * of flags and re-enters update with null, 0 and itself in place of the original arguments.
 */
package app.camera;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ManagerSuspendContinuation extends ContinuationImpl {
    public int flags;
    public final StateManager manager;
    public Object result;

    public ManagerSuspendContinuation(StateManager manager, ContinuationImpl completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return StateManager.update(this.manager, null, 0L, this);
    }
}
