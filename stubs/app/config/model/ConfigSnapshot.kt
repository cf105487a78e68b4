// Stand-in for a library config snapshot: a table of values by key.
package app.config.model

import app.config.ConfigKey
import app.config.ConfigValue

class ConfigSnapshot(val configTable: ConfigTable) {
    class ConfigTable(val valuesByKey: Map<ConfigKey, ConfigValue>)
}
