/*
 * Serves as a lazy initializer: mode 0 returns the holder's config snapshot, and any other mode
 * maps each config reference to a WrappedId of that key's snapshot value.
 */
package credentials.internal

import app.config.ConfigValue
import app.config.WrappedId
import app.mode.ConfigRef

class ConfigMapProvider(
    val store: LazyConfigHolder,
    val mode: Int
) : () -> Any? {

    override fun invoke(): Any? = when (mode) {
        0 -> store.configProvider.get()
        else -> LinkedHashMap<ConfigRef, WrappedId>().also { wrapped ->
            val current = store.mapProvider.get().entries

            for (the_x in current) {
                the_x.let { (key, value) ->
                    val temp: ConfigValue? = store.getConfig().configTable.valuesByKey[key]

                    // Keys that are missing from the snapshot are skipped.
                    temp?.let { the_z ->
                        wrapped[value] = WrappedId(the_z.value)
                    }
                }
            }
        }.toMap()
    }

}
