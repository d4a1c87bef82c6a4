package app.lens;

import com.belrorix.camerakit.internal.Http2ErrorCode;

import java.io.IOException;
import java.net.SocketTimeoutException;

public class TimeoutCallWrapper extends WatchdogTimeout {
    public final CallWrapper call;

    public TimeoutCallWrapper(CallWrapper call) {
        this.call = call;
    }

    @Override
    public IOException newTimeoutException(IOException cause) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        if (cause != null) {
            socketTimeoutException.initCause(cause);
        }
        return socketTimeoutException;
    }

    @Override
    public void timedOut() {
        call.closeWith(Http2ErrorCode.CANCEL);
    }

    
    public void checkTimeout() {

        try {
            if (cancelScheduled()) {
                throw newTimeoutException(null);
            }

        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
