// Stand-in for an obfuscated library holder of a setup object (app.ralvezo.worker.TaskDispatcher id 22).
package app.context

class ContextHolder(val setup: Any)
