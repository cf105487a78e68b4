// Stand-in for a library serial task queue: keeps queued callbacks in order.
package app.taskqueue.impl;

import app.callbacks.TaskCallback;
import java.util.ArrayDeque;

public class SerialTaskQueue {
    public final ArrayDeque<TaskCallback> queued = new ArrayDeque<>();

    public synchronized void enqueue(TaskCallback callback) {
        queued.add(callback);
    }
}
