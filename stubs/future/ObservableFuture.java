// Stand-in for a library future that accepts completion callbacks (like ListenableFuture).
package future;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ObservableFuture<V> extends Future<V> {
    void addCallback(Runnable callback, Executor executor);
}
