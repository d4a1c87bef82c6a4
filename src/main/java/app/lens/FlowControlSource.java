package app.lens;

import com.belrorix.camerakit.internal.StreamResetException;

import java.io.IOException;

public final class FlowControlSource implements SourceStream {
    public final DefaultOptions2 buffer;
    public boolean closed;
    public boolean finished;
    public final DefaultOptions2 readBuffer;
    public final long windowSize;
    public final StreamHandle stream;

    public FlowControlSource(StreamHandle streamHandle, long windowSize) {
        this.stream = streamHandle;
        this.buffer = new DefaultOptions2();
        this.readBuffer = new DefaultOptions2();
        this.windowSize = windowSize;
    }

    @Override
    public long read(DefaultOptions2 sink, long byteCount) {
        try {
            long bytesRead;
            if (byteCount >= 0) {
                synchronized (this.stream) {
                    waitForData();
                    if (!this.closed) {
                        if (this.stream.errorCode != null) {
                            throw new StreamResetException(this.stream.errorCode);
                        } else if (this.readBuffer.size == 0) {
                            return -1L;
                        } else {
                            bytesRead = this.readBuffer.read(sink, Math.min(byteCount, this.readBuffer.size));
                            StreamHandle streamHandle = this.stream;
                            streamHandle.bytesUnacknowledged += bytesRead;
                            // Acknowledge consumed bytes once half of the initial window is used.
                            if (this.stream.bytesUnacknowledged >= ((long) (this.stream.connection.settings.getInitialWindowSize() / 2))) {
                                this.stream.connection.writeWindowUpdate(this.stream.id, this.stream.bytesUnacknowledged);
                                this.stream.bytesUnacknowledged = 0;
                            }
                        }
                    } else {
                        throw new IOException("stream closed");
                    }
                }
                synchronized (this.stream.connection) {
                    FlowConnection connection = this.stream.connection;
                    connection.unacknowledged += bytesRead;
                    if (this.stream.connection.unacknowledged >= ((long) (this.stream.connection.settings.getInitialWindowSize() / 2))) {
                        FlowConnection connection2 = this.stream.connection;
                        connection2.writeWindowUpdate(0, connection2.unacknowledged);
                        this.stream.connection.unacknowledged = 0L;
                    }
                    return bytesRead;
                }
            }
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void waitForData() {
        this.stream.timeout.enter();
        try {
            while (this.readBuffer.size == 0 && !this.finished && !this.closed && this.stream.errorCode == null) {
                this.stream.await();
            }
        } finally {
            this.stream.timeout.exit();
        }
    }

    @Override
    public Timeout timeout() {
        return this.stream.timeout;
    }

    @Override // java.lang.AutoCloseable, java.io.Closeable
    public void close() {
        synchronized (this.stream) {
            this.closed = true;
            this.readBuffer.clear();
            this.stream.notifyAll();
        }
        this.stream.cleanUp();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
