/*
 * Timeout hook for a socket: on expiry it closes the socket, and it builds the exception reported
 * for the timeout.
 */
package app.lens;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketTimeoutHandler extends AsyncTimeout {
    public final Socket socket;

    public SocketTimeoutHandler(Socket socket) {
        this.socket = socket;
    }

    @Override
    public IOException newTimeoutException(IOException cause) {
        InterruptedIOException ioe = new SocketTimeoutException("timeout");
        // The exception message is always "timeout"; a null cause leaves no cause attached.
        if (cause != null) ioe.initCause(cause);
        return ioe;
    }

    @Override
    public void timedOut() {
        // Close failures are logged at WARNING instead of thrown, so the timeout callback itself
        // does not fail.
        try {
            socket.close();
        } catch (Exception e) {
            SocketSupport.logger.log(
                    Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (AssertionError e) {
            // An AssertionError is swallowed only when SocketSupport.isSocketCloseError accepts
            // it; any other assertion is rethrown.
            if (SocketSupport.isSocketCloseError(e)) {
                SocketSupport.logger.log(
                        Level.WARNING, "Failed to close timed out socket " + socket, e);
            } else {
                throw e;
            }
        }
    }
}
