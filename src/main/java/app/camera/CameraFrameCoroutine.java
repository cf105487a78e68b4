/*
 * Coroutine body that submits a captured frame list, with its width, height and format, to the
 * holder's session. It completes with whatever the submission returns. The frame data is fixed at
 * construction and create copies all of it, so every run of this lambda submits the same values.
 */
package app.camera;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CameraFrameCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList $capturedFrame;
    public final int $capturedHeight;
    public final int $capturedWidth;
    public final int $capturedFormat;
    public final SessionHolder owner;

    public CameraFrameCoroutine(SessionHolder owner, Continuation continuation, ArrayList arrayList, int width, int height, int format) {
        super(2, continuation);
        this.owner = owner;
        this.$capturedFrame = arrayList;
        this.$capturedWidth = width;
        this.$capturedHeight = height;
        this.$capturedFormat = format;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int height = this.$capturedHeight;
        int format = this.$capturedFormat;
        return new CameraFrameCoroutine(this.owner, continuation, this.$capturedFrame, this.$capturedWidth, height, format);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CameraFrameCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Obtains the session through SessionHolder.requireSession rather than reading the field,
        // so no null check happens here.
        SessionHandle session = SessionHolder.requireSession(this.owner);
        int height = this.$capturedHeight;
        int format = this.$capturedFormat;
        // submit takes no continuation, so its return value becomes the coroutine's result as is.
        return session.submit(this.$capturedFrame, this.$capturedWidth, height, format);
    }
}
