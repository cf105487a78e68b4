/*
 * Wraps a socket so that timedOut closes it and newTimeoutException reports failures as a
 * SocketTimeoutException. Errors while closing are logged as warnings through SocketSupport.logger
 * instead of being thrown.
 */
package ca;

import ba.WatchdogTimeout;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketAsyncTimeout
extends WatchdogTimeout {
    public final Socket socket;

    public SocketAsyncTimeout(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final IOException newTimeoutException(IOException ioe) {
        SocketTimeoutException ste = new SocketTimeoutException("timeout");
        // A null cause leaves the exception without a cause.
        if (ioe != null) {
            ste.initCause(ioe);
        }
        return ste;
    }

    @Override
    public final void timedOut() {
        try {
            this.socket.close();
        }
        catch (Exception e2) {
            SocketSupport.logger.log(Level.WARNING, "Failed to close timed out socket " + this.socket, e2);
        }
        catch (AssertionError e3) {
            // Only AssertionErrors that SocketSupport.isSocketAssertion accepts are logged like
            // other close failures; any other AssertionError is rethrown.
            if (!SocketSupport.isSocketAssertion(e3)) {
                throw e3;
            }
            SocketSupport.logger.log(Level.WARNING, "Failed to close timed out socket " + this.socket, e3);
        }
    }
}
