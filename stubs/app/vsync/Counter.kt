// Stand-in for an obfuscated library counter (app.ralvezo.worker.TaskDispatcher id 28).
package app.vsync

class Counter {
    var count = 0
}
