// Stand-in for a library suspend block bound to a session, run by ScopeUtils.runBlockingTask.
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public class SyncBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SyncSession session;

    public SyncBlock(SyncSession session, Continuation<?> completion) {
        this.session = session;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
