/*
 * Coroutine body that derives a flash type from the current mode configuration for a set of ids
 * and stores it on a FlashController. The controller's lock guards the comparison and the write.
 * applyFlashType runs only after the lock is released, and only when the stored value actually
 * changed. An empty id set does nothing.
 */
package app.camera;

import core.FlashConfig;
import core.ModeConfig;
import core.ModeState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import pipeline.ProviderState;
import kotlinx.coroutines.CoroutineScope;

import java.util.Collection;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TorchStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FlashController controller;
    public final Set ids;

    public TorchStateUpdater(Continuation continuation, Set set, FlashController controller) {
        super(2, continuation);
        this.ids = set;
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TorchStateUpdater(continuation, this.ids, this.controller);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TorchStateUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int torchFlashType;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        if (!this.ids.isEmpty()) {
            FlashController controller = this.controller;
            // A ProviderState is built fresh from the ids on every run. Its mode config is read
            // only when the mode state reports enabled.
            ProviderState providerState = new ProviderState((Collection) this.ids, true);
            ModeState modeState = (ModeState) providerState.modeState.getValue();
            ModeConfig modeConfig = modeState.isEnabled() ? (ModeConfig) providerState.modeConfig.getValue() : null;
            if (modeConfig != null) {
                FlashConfig flashConfig = modeConfig.flashConfig;
                // Flash type 1 is used when the mode is disabled, when no config or flash config
                // exists, or when the config holds -1. A config value of 2 is used as is.
                torchFlashType = flashConfig != null ? flashConfig.flashType : 1;
                // -1 falls back to the default flash type
                if (torchFlashType == -1) {
                    torchFlashType = 1;
                }
            } else {
                torchFlashType = 1;
            }
            boolean changed = false;
            synchronized (controller.lock) {
                if (controller.flashType != torchFlashType) {
                    controller.flashType = torchFlashType;
                    changed = true;
                }
            }
            // If the controller already holds 1 and the derived type is also 1, changed stays
            // false and nothing is applied.
            if (changed) {
                controller.applyFlashType();
            }
        }
        return Unit.INSTANCE;
    }
}
