// Stand-in for an obfuscated library map of entries (app.ralvezo.worker.TaskDispatcher id 10
// flushes its values).
package app.runner

class TaskRegistry : HashMap<Any?, TaskEntry>()
