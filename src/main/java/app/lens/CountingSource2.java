/*
 * Wraps a ConnectionCodec's source, counting the bytes read and reporting to the codec's
 * allocation when the stream ends. read() adds each positive count to bytesRead, and on
 * IOException it calls complete(false, e) before rethrowing. complete expects the codec in state
 * 5, moves it to state 6 and detaches the forwarding timeout.
 */
package app.lens;

import java.io.IOException;

public abstract class CountingSource2 implements SourceStream {
    public boolean closed;
    public final ConnectionCodec stream;
    public final ForwardingTimeout timeout;
    public long bytesRead;

    public CountingSource2(ConnectionCodec realStream) {
        this.stream = realStream;
        timeout = new ForwardingTimeout(realStream.source.timeout());
        bytesRead = 0L;
    }

    public CountingSource2(ConnectionCodec realStream, BaseEvent4 defaultConstructorMarker) {
        this(realStream);
    }

    public final void complete(boolean success, IOException e) {
        // A stream already in state 6 has finished, so a second completion returns quietly instead
        // of throwing.
        if (this.stream.state == 6) return;
        if (this.stream.state != 5) {
            throw new IllegalStateException("state: " + (this.stream.state));
        }

        this.stream.detachTimeout(this.timeout);
        // State 6 is set before the allocation is notified, so a nested complete call returns at
        // the first check.
        this.stream.state = 6;
        if (this.stream.allocation != null) {
            this.stream.allocation.streamFinished(!success, this.stream, this.bytesRead, e);
        }
    }

    @Override
    public long read(DataBuffer sink, long byteCount) {
        try {
            try {
                if (false) throw (IOException) null;
                long read = stream.source.read(sink, byteCount);
                // Only positive counts are added, so a zero or negative return never changes
                // bytesRead.
                if (read > 0L) bytesRead += read;
                return read;
            } catch (IOException e) {
                complete(false, e);
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }

    }

    @Override
    public Timeout timeout() {
        return timeout;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
