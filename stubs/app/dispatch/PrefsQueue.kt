// Stand-in for an obfuscated library queue persisted in SharedPreferences: the untyped fields
// app.ralvezo.worker.TaskDispatcher ids 13 and 16 read (items is also their lock).
package app.dispatch

class PrefsQueue(val items: Any, val prefs: Any, val key: Any, val separator: Any)
