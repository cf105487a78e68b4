// Stand-in for emoji2's loader callback wrapper (R8-renamed v1.o_2): hands the outcome on to the
// callback, then shuts the loading executor down.
package v1;

import java.util.concurrent.ThreadPoolExecutor;

public class o_2 extends k {
    private final k callback;
    private final ThreadPoolExecutor executor;

    public o_2(k callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void a(Throwable t) {
        try {
            callback.a(t);
        } finally {
            executor.shutdown();
        }
    }
}
