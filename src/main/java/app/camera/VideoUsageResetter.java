/*
 * UsageTracker whose track ignores its argument and whose reset sets an atomic video usage counter
 * back to 0. It logs under the CXCP tag when debug logging for that tag is on.
 */
package app.camera;

import android.util.Log;

import atomic.AtomicCounter;
import atomic.NoTrace;
import atomic.Trace;
import factories.Atomics;
import logging.Logger;

public final class VideoUsageResetter implements UsageTracker {
    public final AtomicCounter videoUsageState = Atomics.atomicInt(0);

    @Override
    public final void track(CaptureContext context) {
    }

    @Override
    public final void reset() {
        AtomicCounter counter = this.videoUsageState;
        counter.value = 0;
        Trace trace = counter.trace;
        if (trace != NoTrace.INSTANCE) {
            trace.getClass();
        }
        // The debug check comes first, so Log.d runs only when the logger enables that tag.
        if (Logger.isDebugEnabled("CXCP")) {
            Log.d("CXCP", "reset: videoUsage = 0");
        }
    }
}
