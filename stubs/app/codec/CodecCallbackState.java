// Stand-in for the media codec's async callback state: lock, shutdown flag, pending flush count,
// internal error, and the flush that clears its queued buffers.
package app.codec;

import java.util.ArrayDeque;

public class CodecCallbackState {
    public final Object lock = new Object();
    public boolean shutDown;
    public long pendingFlushCount;
    public IllegalStateException internalError;
    public final ArrayDeque<Object> queuedBuffers = new ArrayDeque<>();

    public void flushInternal() {
        queuedBuffers.clear();
    }
}
