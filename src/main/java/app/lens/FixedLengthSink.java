/*
 * Request body sink that forwards writes to the connection's sink but accepts at most a declared
 * number of bytes. remainingBytes counts down on each write, and close checks that it reached zero
 * before it detaches the timeout and sets the connection state to 3. Checked exceptions are
 * rethrown unchecked.
 */
package app.lens;

import java.net.ProtocolException;

public final class FixedLengthSink implements DataSink {
    public boolean closed;
    public final ConnectionConnection connection;
    public final ForwardingTimeout timeout;
    public long remainingBytes;

    @Override
    public void write(DefaultOptions2 source, long byteCount) {
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            IoUtil.checkOffsetAndCount(source.size, 0L, byteCount);
            // E.g. with 10 remaining, a 4-byte write leaves 6; a later 7-byte write fails with
            // "expected 6 bytes but received 7" and writes nothing.
            if (byteCount <= this.remainingBytes) {
                this.connection.sink.write(source, byteCount);
                this.remainingBytes -= byteCount;
                return;
            }
            throw new ProtocolException("expected " + this.remainingBytes + " bytes but received " + byteCount);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Timeout timeout() {
        return this.timeout;
    }

    @Override
    public void close() {
        try {
            if (!this.closed) {
                // closed is set before the length check, so a short body throws only once. In that
                // case the timeout stays attached and the state is left unchanged, and any later
                // close does nothing.
                this.closed = true;
                if (this.remainingBytes > 0) {
                    throw new ProtocolException("unexpected end of stream");
                }
                this.connection.detachTimeout(this.timeout);
                this.connection.state = 3;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void flush() {
        // After close, flush is silently skipped instead of throwing.
        if (!this.closed) {
            this.connection.sink.flush();
        }
    }

    public FixedLengthSink(ConnectionConnection connection, long remainingBytes) {
        this.connection = connection;
        // Wraps the connection sink's own timeout so it can be detached on close.
        this.timeout = new ForwardingTimeout(connection.sink.timeout());
        this.remainingBytes = remainingBytes;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
