package app.lens;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FileLockHandle implements Closeable {
    public final FileQueue resource;
    public final AtomicBoolean closed;
    public final ClosableSink delegate;
    public final FileLock lock;
    public final RandomAccessFile file;
    public final long openedAtNanos;
    public final LockMetrics metrics;

    @Override
    public final void close() throws IOException {
        if (this.closed.compareAndSet(false, true)) {
            try {
                ((StreamSink) this.delegate).stream.close();
            } finally {
                this.lock.release();
                this.file.close();
            }

            long durationNanos = System.nanoTime() - this.openedAtNanos;
            String queueName = this.resource.queueName;
            this.metrics.report();
            TimeUnit.NANOSECONDS.toMillis(durationNanos);
        }
    }

    public FileLockHandle(FileQueue resource, AtomicBoolean closed, ClosableSink delegate, FileLock lock, RandomAccessFile file, long openedAtNanos, LockMetrics metrics) {
        this.resource = resource;
        this.closed = closed;
        this.delegate = delegate;
        this.lock = lock;
        this.file = file;
        this.openedAtNanos = openedAtNanos;
        this.metrics = metrics;
    }
}
