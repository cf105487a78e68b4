// Stand-in for a camera provider state over a set of camera ids (renamed pipeline.ProviderState): the
// mode state and mode config, each worked out lazily from the ids and the enabled flag.
package pipeline;

import java.util.Collection;

import kotlin.Lazy;
import kotlin.LazyKt;

public class ProviderState {
    public final Collection<?> ids;
    public final boolean enabled;
    public final Lazy<core.ModeState> modeState;
    public final Lazy<core.ModeConfig> modeConfig;

    public ProviderState(Collection<?> ids, boolean enabled) {
        this.ids = ids;
        this.enabled = enabled;
        this.modeState = LazyKt.lazy(() -> new core.ModeState(enabled && !ids.isEmpty()));
        this.modeConfig = LazyKt.lazy(() -> new core.ModeConfig(null));
    }
}
