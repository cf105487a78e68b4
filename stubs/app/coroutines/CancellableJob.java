// Stand-in for a library job handle that can be cancelled (DispatchRunnable kind 7).
package app.coroutines;

import java.util.concurrent.CancellationException;

public interface CancellableJob {
    void cancel(CancellationException cause);
}
