// Stand-in for a library config registry (type only).
package app.registry

class ConfigRegistry
