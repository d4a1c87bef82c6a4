/*
 * Retry decision for thrown errors. Only ak7 exceptions whose status code is in the retryable set
 * return true.
 */
package app.lens;

import com.belrorix.camerakit.internal.ak7;
import com.belrorix.camerakit.internal.ja6;

public final class GrpcRetryPredicate implements RetryPredicate {
    @Override
    public boolean shouldRetry(Throwable grpcthrowable) {
        Preconditions6.checkNotNull(grpcthrowable, "exception");
        if (grpcthrowable instanceof ak7) {
            RetryableStatusCodes le = RetryableStatusCodes.INSTANCE;
            ja6 networkerror = ja6.GRPC;
            Status status = ((ak7) grpcthrowable).l;
            Preconditions6.checkValid(status, "exception.status");
            Integer integer = status.code.getValue();
            Preconditions6.checkNotNull(networkerror, "networkInterface");
            // The status code's integer value is looked up in
            // RetryableStatusCodes.RETRYABLE_CODES. Any other throwable type skips this check and
            // falls through to false.
            if (Values.contains(RetryableStatusCodes.RETRYABLE_CODES, integer)) {
                return true;
            }
        }
        return false;
    }
}
