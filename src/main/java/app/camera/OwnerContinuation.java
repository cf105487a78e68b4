/*
 * Continuation for CaptureRequestHandler.handle. On resumption it stores the incoming value, sets
 * the top bit of flags and re-enters handle with two null arguments and itself.
 */
package app.camera;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public Object arg;
    public CaptureContext callback;
    public int flags;
    public final CaptureRequestHandler owner;
    public CaptureRequestState request;

    public OwnerContinuation(CaptureRequestHandler owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        this.arg = arg;
        this.flags |= Integer.MIN_VALUE;
        return CaptureRequestHandler.handle(this.owner, null, null, this);
    }
}
