// Stand-in for renamed kotlinx.coroutines helpers: cancel a scope, run a block to completion.
package app.coroutines;

import app.sync.SyncBlock;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ScopeUtils {
    private ScopeUtils() {}

    public static void cancel(CoroutineScope scope, CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }

    public static void runBlockingTask(SyncBlock block) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }
}
