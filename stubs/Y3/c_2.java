// Stand-in for androidx.profileinstaller's merged executor (obfuscated Y3.c_2): runs tasks on the calling thread.
package Y3;

import java.util.concurrent.Executor;

public final class c_2 implements Executor {
    public c_2(int kind) {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
