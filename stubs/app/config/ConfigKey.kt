// Stand-in for a library config key (type only).
package app.config

class ConfigKey
