// Stand-in for a library provider state: lazily read mode state, mode config, configs and overrides.
package app.registry

class ProviderState(
    val modeState: Lazy<ModeState>,
    val modeConfig: Lazy<ModeConfig?>,
    val configs: Lazy<Any?>,
    val overrides: Lazy<Any?>,
) {
    class ModeState(private val enabled: Boolean) {
        fun isEnabled(): Boolean = enabled
    }

    class ModeConfig(val mode: Int)
}
