// Stand-in for Guava's ListenableFuture (R8-renamed e7.w_2).
package e7;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface w_2 extends Future<Object> {
    void addListener(Runnable listener, Executor executor);
}
