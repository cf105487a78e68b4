// Stand-in for a library reference to a config entry (type only).
package app.mode

class ConfigRef
