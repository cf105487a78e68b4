/*
 * Holds two lazily built values: the config snapshot and a map from config reference to WrappedId.
 * The map's initializer reads the snapshot, so the first map access builds both.
 */
package credentials.internal

import app.config.ConfigKey
import app.config.WrappedId
import app.config.model.ConfigSnapshot
import app.mode.ConfigRef
import app.registry.ConfigRegistry
import app.registry.SettingsStore

class LazyConfigHolder(

    val configProvider: ConfigProvider<ConfigSnapshot>,
    val settings: SettingsStore,
    val registry: ConfigRegistry,
    val mapProvider: ConfigProvider<Map<ConfigKey, ConfigRef>>,
) {

    val config = lazy(ConfigMapProvider(this, 0))
    val entryMap = lazy(ConfigMapProvider(this, 1))

    fun getConfig(): ConfigSnapshot = config.value as ConfigSnapshot

    fun toEntrySet(value: Collection<ConfigRef>): LinkedHashSet<WrappedId> {

        // References with no mapped id are skipped; each found id is copied into a new WrappedId,
        // and insertion order follows the input.
        return LinkedHashSet<WrappedId>().apply {
            for (nextItem in value) {
                nextItem.let { item ->
                    @Suppress("UNCHECKED_CAST")
                    val index: WrappedId? = (entryMap.value as Map<ConfigRef, WrappedId>)[item]

                    index?.let { element ->
                        add(WrappedId(element.value))
                    }

                }
            }
        }
    }

}
