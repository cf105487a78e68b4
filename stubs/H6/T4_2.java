// Stand-in for androidx.concurrent's CallbackToFutureAdapter (R8-renamed H6.T4_2): a(resolver) makes a
// future and hands its completer to the resolver.
package H6;

import J0.i_2;
import e7.w_2;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class T4_2 {
    private T4_2() {}

    /** Gets the completer; returns a tag describing the future. */
    public interface Resolver {
        Object a(i_2 completer) throws Exception;
    }

    public static w_2 a(Resolver resolver) {
        // androidx's CallbackToFutureAdapter fails its future with FutureGarbageCollectedException
        // when the completer is garbage-collected unset. This class has no such check, so a
        // dropped completer leaves the future pending, and get() without a timeout waits forever.
        CompleterFuture future = new CompleterFuture();
        try {
            future.tag = resolver.a(future);
        } catch (Exception e) {
            future.d(e);
        }
        return future;
    }

    /** A completer that is also the future it completes. */
    public static class CompleterFuture extends i_2 implements w_2 {
        private final List<Runnable> listeners = new ArrayList<>();
        private boolean done;
        private boolean cancelled;
        private Object value;
        private Throwable error;
        volatile Object tag;

        @Override
        public boolean b(Object result) {
            return complete(result, null, false);
        }

        @Override
        public boolean d(Throwable t) {
            return complete(null, t, false);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            // In androidx, cancelling the future also runs the completer's cancellation listeners.
            // Here, cancel only completes the future with a CancellationException.
            return complete(null, new CancellationException("Future was cancelled"), true);
        }

        private boolean complete(Object result, Throwable t, boolean cancel) {
            List<Runnable> toRun;
            synchronized (this) {
                boolean first = t == null ? super.b(result) : super.d(t);
                if (!first) {
                    return false;
                }
                done = true;
                value = result;
                error = t;
                cancelled = cancel;
                toRun = new ArrayList<>(listeners);
                listeners.clear();
                notifyAll();
            }
            for (Runnable r : toRun) {
                r.run();
            }
            return true;
        }

        @Override
        public synchronized boolean isCancelled() {
            return cancelled;
        }

        @Override
        public synchronized boolean isDone() {
            return done;
        }

        @Override
        public synchronized Object get() throws InterruptedException, ExecutionException {
            while (!done) {
                wait();
            }
            return result();
        }

        @Override
        public synchronized Object get(long timeout, TimeUnit unit)
                throws InterruptedException, ExecutionException, TimeoutException {
            long deadline = System.nanoTime() + unit.toNanos(timeout);
            while (!done) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
            return result();
        }

        private Object result() throws ExecutionException {
            if (cancelled) {
                throw (CancellationException) error;
            }
            if (error != null) {
                throw new ExecutionException(error);
            }
            return value;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            Runnable task = () -> executor.execute(listener);
            synchronized (this) {
                if (!done) {
                    listeners.add(task);
                    return;
                }
            }
            task.run();
        }

        @Override
        public String toString() {
            return "CompleterFuture{" + tag + "}";
        }
    }
}
