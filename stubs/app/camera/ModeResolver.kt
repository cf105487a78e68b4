// Stand-in for a library resolver that picks the configuration for an operating mode.
package app.camera

import app.registry.ConfigRegistry
import app.registry.ProviderState

interface ModeResolver {
    fun resolve(
        mode: Int,
        config: ProviderState.ModeConfig?,
        flag: Boolean,
        registry: ConfigRegistry,
        extra: Any?,
        configs: Any?,
        overrides: Any?,
    ): Any?
}
