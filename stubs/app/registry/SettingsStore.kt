// Stand-in for a library settings store (type only).
package app.registry

class SettingsStore
