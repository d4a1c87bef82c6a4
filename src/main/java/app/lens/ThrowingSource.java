/*
 * Byte source wrapper that forwards reads to its delegate and stores any IOException in the shared
 * errorHolder before letting it propagate unchanged.
 */
package app.lens;

import java.io.IOException;

public class ThrowingSource extends SourceStream {
    public final ForwardingResponseBody errorHolder;

    public ThrowingSource(ForwardingResponseBody errorHolder, ByteSource delegate) {
        this.errorHolder = errorHolder;
        super(delegate);
    }

    @Override
    public long read(DefaultOptions2 sink, long byteCount) {
        try {
            return delegate.read(sink, byteCount);
        } catch (Throwable e) {
            // I/O failures are recorded before every failure is rethrown unchanged.
            if (e instanceof IOException) {
                errorHolder.ioException = (IOException) e;
            }
            throw rethrow(e);
        }
    }

    /**
     * Erasure of T lets a checked exception be thrown without a throws clause; the
     * RuntimeException return type lets callers write throw rethrow(e), though the method never
     * returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
