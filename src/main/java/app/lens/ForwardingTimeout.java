/*
 * Wraps another Timeout and forwards every deadline and timeout call straight to it. Each method
 * returns whatever the delegate returns, so state changes land on the delegate rather than on this
 * wrapper.
 */
package app.lens;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class ForwardingTimeout extends Timeout {
    public Timeout delegate;

    public ForwardingTimeout(Timeout timeout) {
        // A null delegate is rejected with IllegalArgumentException, because every method
        // dereferences it.
        if (timeout != null) {
            this.delegate = timeout;
            return;
        }
        throw new IllegalArgumentException("delegate == null");
    }

    @Override
    public Timeout clearDeadline() {
        return this.delegate.clearDeadline();
    }

    @Override
    public Timeout deadline(long time) {
        return this.delegate.deadline(time);
    }

    @Override
    public boolean hasDeadline() {
        return this.delegate.hasDeadline();
    }

    @Override
    public void throwIfReached() throws InterruptedIOException {
        this.delegate.throwIfReached();
    }

    @Override
    public Timeout timeout(long timeout, TimeUnit timeUnit) {
        return this.delegate.timeout(timeout, timeUnit);
    }

    @Override
    public Timeout clearTimeout() {
        return this.delegate.clearTimeout();
    }

    @Override
    public long timeoutNanos() {
        return this.delegate.timeoutNanos();
    }
}
