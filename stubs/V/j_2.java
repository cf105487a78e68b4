// Stand-in for CameraX's SequentialExecutor (R8-renamed V.j_2): runs tasks one at a time, in order,
// on a delegate executor.
package V;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class j_2 implements Executor {
    private final Executor delegate;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private boolean running;

    public j_2(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (queue) {
            queue.add(task);
            if (running) {
                return;
            }
            running = true;
        }
        delegate.execute(this::drain);
    }

    private void drain() {
        while (true) {
            Runnable next;
            synchronized (queue) {
                next = queue.poll();
                if (next == null) {
                    running = false;
                    return;
                }
            }
            // CameraX logs a throwing task and keeps going; here the throw ends drain and leaves
            // running true.
            next.run();
        }
    }
}
