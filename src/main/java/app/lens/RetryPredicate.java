/*
 * Classifies a throwable as retryable when it is an instance of one of the listed network or
 * timeout exceptions or of a subclass; anything else, including null, returns false.
 */
package app.lens;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLException;

public class RetryPredicate implements ErrorPredicate {

  @Override public boolean isRetryable(Throwable t) {
    // Only the throwable itself is tested, not its cause, so a network error wrapped in another
    // exception is not retryable.
    return t instanceof ConnectException ||
        t instanceof SocketTimeoutException ||
        t instanceof TimeoutException ||
        t instanceof UnknownHostException ||
        t instanceof InterruptedIOException ||
        t instanceof SocketException ||
        t instanceof SSLException;
  }
}
