package app.lens;

import com.belrorix.camerakit.internal.zq8;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FileLockHandle2 implements Closeable {
    public final AtomicBoolean closed;
    public final DiskCacheManager state;

    public FileLockHandle2(DiskCacheManager manager, AtomicBoolean closed2) {
        state = manager;
        closed = closed2;
    }

    @Override
    public void close() throws IOException {
        if (closed.compareAndSet(false, true)) {
            synchronized (state.cacheRef) {
                // The last open handle releases the cache, its lock and its file
                if ((state.refCount += -1L) == 0L) {
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    state.clock.now(unit);
                    zq8 triple = state.cacheRef.getAndSet(null);
                    if (triple != null) {
                        String tag = CacheLog.TAG;
                        File file = ((FileHandle) triple.l).file;
                        Objects.toString(file);
                        try {
                            ((FileHandle) triple.l).close();
                        } finally {
                            ((FileLock) triple.m).release();
                            ((RandomAccessFile) triple.n).close();
                            state.clock.now(TimeUnit.MILLISECONDS);
                            long j2 = this.state.openedAt;
                            Objects.toString(file);
                        }
                    }
                }
            }
        }
    }
}
