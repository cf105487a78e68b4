/*
 * Runnable that reports one request lifecycle event to a RequestListener: creation for kind 0,
 * submission for kind 1 and abort for any other kind.
 */
package app.camera;

import request.RequestListener;
import request.RequestMetadata;

public final class StateActionTask implements Runnable {
    public final int kind;
    public final RequestMetadata request;
    public final RequestListener state;

    /**
     * Any kind other than 0 or 1 reports an abort, so callers must pick kind to match the event.
     */
    public StateActionTask(RequestListener state, RequestMetadata request, int kind) {
        this.kind = kind;
        this.state = state;
        this.request = request;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.state.onRequestCreated(this.request);
                break;
            case 1:
                this.state.onRequestSubmitted(this.request);
                break;
            default:
                this.state.onRequestAborted(this.request);
                break;
        }
    }
}
