// Stand-in for an obfuscated library controller (app.ralvezo.worker.TaskDispatcher id 11).
package app.control

open class Controller {
    open fun execute() {}
}
