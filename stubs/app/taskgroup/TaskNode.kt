// Stand-in for an obfuscated library node type (app.ralvezo.worker.TaskDispatcher id 21).
package app.taskgroup

class TaskNode
