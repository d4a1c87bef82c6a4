package app.lens;

import com.belrorix.camerakit.internal.wq8;

import java.io.Closeable;
import java.io.File;
import java.io.InputStream;

public final class BlobStoreReader implements ManagedCloseable {
    public final wq8<FileHandle, Closeable> lease;
    public final DiskSnapshot snapshot;
    public final InputStream stream;
    public final File file;
    public final String cacheKey;

    @Override
    public String toString() {
        return "BlobStore.Reader(cacheKey=" + this.cacheKey + ", length=" + this.snapshot.lengths[0] + ")";
    }

    public BlobStoreReader(wq8<FileHandle, ? extends Closeable> lease, DiskSnapshot snapshot, String cacheKey) {
        Preconditions6.checkNotNull(lease, "lease");
        Preconditions6.checkNotNull(snapshot, "snapshot");
        Preconditions6.checkNotNull(cacheKey, "cacheKey");
        this.lease = (wq8<FileHandle, Closeable>) lease;
        this.snapshot = snapshot;
        this.cacheKey = cacheKey;
        InputStream stream = snapshot.getInputStream(0);
        Preconditions6.checkExpressionNotNull(stream, "snapshot.getInputStream(INDEX_SNAPSHOT_FIRST)");
        this.stream = stream;
        this.file = new File(lease.a().getDirectory(), cacheKey + '.' + 0);
    }

    // Closes the snapshot and always gives the lease back.
    @Override
    public void close() {
        try {
            this.snapshot.close();
        } finally {
            CacheLeaseUtils.release(this.lease);
            toString();
        }
    }
}
