// Stand-in for emoji2's FontRequestMetadataLoader (R8-renamed v1.s_2): d is its lock, f the executor it
// loads on. emoji2's metadata parsing can't be had here, so a load reports a failure on that executor.
package v1;

import java.util.concurrent.Executor;

public class s_2 implements j_2 {
    public final Object d = new Object();
    public Executor f;
    private final String authority;
    private final String packageName;

    public s_2(String authority, String packageName) {
        this.authority = authority;
        this.packageName = packageName;
    }

    @Override
    public void a(k callback) {
        Executor executor;
        synchronized (d) {
            executor = f;
        }
        Runnable fail = () -> callback.a(new RuntimeException(
                "Emoji font metadata from " + packageName + " (" + authority + ") can't be loaded."));
        if (executor != null) {
            executor.execute(fail);
        } else {
            fail.run();
        }
    }
}
