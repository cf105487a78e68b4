/*
 * Runnable that forwards a request event, with a long value and frame metadata, to a
 * RequestListener. Kind 0 sends it as a start notification and any other kind as a partial result.
 */
package app.camera;

import app.dispatch.FrameMetadata;
import request.RequestListener;
import request.RequestMetadata;

public final class TimedEventTask implements Runnable {
    public final int kind;
    public final FrameMetadata channel;
    public final RequestListener consumer;
    public final RequestMetadata request;
    public final long value;

    /**
     * The same three arguments reach either listener method unchanged; only kind decides which one
     * is called.
     */
    public TimedEventTask(RequestListener consumer, RequestMetadata request, long value, FrameMetadata channel, int kind) {
        this.kind = kind;
        this.consumer = consumer;
        this.request = request;
        this.value = value;
        this.channel = channel;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                long value = this.value;
                FrameMetadata channel = this.channel;
                this.consumer.onStarted(this.request, value, channel);
                break;
            }
            default: {
                long value = this.value;
                FrameMetadata channel = this.channel;
                this.consumer.onPartialResult(this.request, value, channel);
                break;
            }
        }
    }
}
