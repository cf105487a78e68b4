/*
 * Continuation for SessionRunner.execute. Resuming stores the result, sets the top bit of
 * resumeFlags and calls execute again with 0, null and this continuation; pending is not assigned
 * here.
 */
package app.camera;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerResumeContinuation extends ContinuationImpl {
    public Object result;
    public final SessionRunner owner;
    public PendingRequest pending;
    public int resumeFlags;

    public OwnerResumeContinuation(SessionRunner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.execute(0L, null, this);
    }
}
