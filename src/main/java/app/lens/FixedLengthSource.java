package app.lens;

import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;

public class FixedLengthSource extends CountingSource2 {
    public long remaining;

    @Override
    public long read(Synchronizer2 sink, long byteCount) {
        try {
            if (byteCount < 0L) {
                throw new IllegalArgumentException("byteCount < 0: " + byteCount);
            } else if (this.closed) {
                throw new IllegalStateException("closed");
            } else if (this.remaining == 0L) {
                return -1;
            } else {
                long read = super.read(sink, Math.min(this.remaining, byteCount));
                if (read == -1L) {
                    ProtocolException error = new ProtocolException("unexpected end of stream");
                    this.complete(false, error);
                    throw error;
                } else {
                    this.remaining -= read;
                    if (this.remaining == 0L) {
                        this.complete(true, null);
                    }

                    return read;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public FixedLengthSource(UpstreamSource source, long remaining) {
        super(source, null);
        this.remaining = remaining;
        if (this.remaining == 0L) {
            this.complete(true, null);
        }

    }

    @Override
    public void close() {
        boolean alreadyClosed = this.closed;
        if (!alreadyClosed) {
            if (this.remaining != 0L && !StreamUtils.discard(this, 100, TimeUnit.MILLISECONDS)) {
                this.complete(false, null);
            }

            this.closed = true;
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
