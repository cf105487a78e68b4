// Stand-in for a library config value holder.
package app.config

class ConfigValue(val value: Any?)
