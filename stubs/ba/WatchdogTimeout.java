// Stand-in for the I/O library's asynchronous timeout (renamed ba.WatchdogTimeout): the hooks a subclass
// overrides to build the timeout exception and to act when the timeout fires.
package ba;

import java.io.IOException;
import java.io.InterruptedIOException;

public abstract class WatchdogTimeout {
    protected IOException newTimeoutException(IOException cause) {
        InterruptedIOException e = new InterruptedIOException("timeout");
        if (cause != null) {
            e.initCause(cause);
        }
        return e;
    }

    protected void timedOut() {
    }
}
