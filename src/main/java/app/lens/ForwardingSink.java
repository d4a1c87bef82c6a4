/*
 * Base DataSink that forwards timeout, close and flush unchanged to a wrapped delegate.
 */
package app.lens;

public abstract class ForwardingSink implements DataSink {
    public final DataSink delegate;

    public ForwardingSink(DataSink delegate) {
        // A null delegate is rejected at construction, so the forwarding methods never need their
        // own null checks.
        if (delegate != null) {
            this.delegate = delegate;
            return;
        }
        throw new IllegalArgumentException("delegate == null");
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public String toString() {
        // For example, a subclass named GzipSink around a delegate printing "X" renders as
        // "GzipSink(X)".
        return getClass().getSimpleName() + "(" + this.delegate.toString() + ")";
    }

    @Override
    public void close() {
        this.delegate.close();
    }

    @Override
    public void flush() {
        this.delegate.flush();
    }
}
