package app.camera;

import coroutines.BaseContinuation;

public final class ManagerContinuation extends BaseContinuation {
    public int flags;
    public final StateManager manager;
    public Object result;

    public ManagerContinuation(StateManager manager, BaseContinuation completion) {
        super(completion);
        this.manager = manager;
    }

    /**
     * Saves the result and sets the sign bit of flags before re-entering StateManager.refresh with
     * this continuation.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return StateManager.refresh(this.manager, this);
    }
}
