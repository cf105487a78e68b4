package app.camera;

import coroutines.BaseContinuation;

public final class OwnerContinuation extends BaseContinuation {
    public Object arg;
    public CaptureContext callback;
    public int flags;
    public final CaptureRequestHandler owner;
    public CaptureRequestState request;

    public OwnerContinuation(CaptureRequestHandler owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Stores the resume value and sets the sign bit of flags before re-entering
     * CaptureRequestHandler.handle with this continuation.
     */
    @Override
    public final Object invokeSuspend(Object arg) {
        this.arg = arg;
        this.flags |= Integer.MIN_VALUE;
        return CaptureRequestHandler.handle(this.owner, null, null, this);
    }
}
