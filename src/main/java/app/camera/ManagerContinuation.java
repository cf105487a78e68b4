/*
 * Continuation that lets StateManager.refresh resume. On resumption it stores the result, sets the
 * top bit of flags and calls refresh again with itself.
 */
package app.camera;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ManagerContinuation extends ContinuationImpl {
    public int flags;
    public final StateManager manager;
    public Object result;

    public ManagerContinuation(StateManager manager, ContinuationImpl completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return StateManager.refresh(this.manager, this);
    }
}
