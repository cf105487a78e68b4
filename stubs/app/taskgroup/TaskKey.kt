// Stand-in for an obfuscated library key type (app.ralvezo.worker.TaskDispatcher id 21).
package app.taskgroup

class TaskKey
