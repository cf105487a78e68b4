// Stand-in for the renamed coroutine lambda base (coroutines.BaseSuspendLambda): Kotlin's SuspendLambda.
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class BaseSuspendLambda extends SuspendLambda {
    public BaseSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
