/*
 * Coroutine body that closes the session held by a SessionHolder, if one is present, and completes
 * with Unit without suspending.
 */
package app.camera;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CameraCloseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SessionHolder owner;

    public CameraCloseCoroutine(SessionHolder owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CameraCloseCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for this scope through create and runs it at once with Unit as
        // its input.
        return ((CameraCloseCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, before any closing happens.
        ResultKt.throwOnFailure(obj);
        SessionHandle session = this.owner.session;
        // A null session makes this a no-op.
        if (session != null) {
            session.close();
        }
        return Unit.INSTANCE;
    }
}
