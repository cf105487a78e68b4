// Stand-in for a Flutter plugin's result type (used as a type only).
package plugin

class PluginResult
