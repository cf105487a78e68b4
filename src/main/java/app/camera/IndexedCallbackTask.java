/*
 * Runnable that tells a SessionCallback a request has started (kind 0) or completed (any other
 * kind), identifying it by the id RequestIds derives from its metadata.
 */
package app.camera;

import core.SessionCallback;
import request.RequestMetadata;

public final class IndexedCallbackTask implements Runnable {
    public final int kind;
    public final SessionCallback callback;
    public final RequestMetadata request;

    /**
     * The RequestIds argument is not kept; ids come from the static RequestIds.idOf when run
     * executes.
     */
    public IndexedCallbackTask(SessionCallback callback, RequestIds requestIds, RequestMetadata request, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                int id = RequestIds.idOf(this.request);
                this.callback.onStarted(id);
                break;
            }
            default: {
                int id = RequestIds.idOf(this.request);
                this.callback.onCompleted(id);
                break;
            }
        }
    }
}
