// Stand-in for the I/O library's socket helpers (renamed ca.SocketSupport): its logger and the check for
// the AssertionError some Android versions throw from a socket's getsockname.
package ca;

import java.util.logging.Logger;

public final class SocketSupport {
    public static final Logger logger = Logger.getLogger("ca.SocketSupport");

    private SocketSupport() {
    }

    public static boolean isSocketAssertion(AssertionError error) {
        String message = error.getMessage();
        return error.getCause() != null && message != null && message.contains("getsockname failed");
    }
}
