// Stand-in for a renamed kotlinx.coroutines helper: runs a block to completion.
package app.coroutines;

import app.sync.SyncBlock;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

public final class ScopeUtils {
    private ScopeUtils() {}

    public static void runBlockingTask(SyncBlock block) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }
}
