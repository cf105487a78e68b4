// Stand-in for an obfuscated library map of entries (app.ralvezo.worker.TaskDispatcher id 13
// flushes its values).
package app.store

import app.runner.TaskEntry

class TaskStore : HashMap<Any?, TaskEntry>()
