package app.lens;

import java.io.Closeable;
import java.io.IOException;

public final class CleanupCloseable implements Closeable {
    public final Closeable stream;
    public final CleanerHandle cleaner;

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        this.stream.close();
        this.cleaner.stream = null;
    }

    public CleanupCloseable(Closeable closeable, CleanerHandle cleanerHandle) {
        this.stream = closeable;
        this.cleaner = cleanerHandle;
    }

    @Override
    public final void finalize() {
        this.cleaner.clean();
    }
}
