package app.lens;

import com.belrorix.camerakit.internal.Pair2;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;

public final class BlobStoreWriter implements CloseableResource {
    public final Pair2<FileHandle, Closeable> lease;
    public final CacheEditor editor;
    public final OutputStream outputStream;
    public final String cacheKey;

    public BlobStoreWriter(Pair2<FileHandle, ? extends Closeable> lease,
                            CacheEditor editor,
                            String cacheKey) {
        super();
        Preconditions6.checkParameter(lease, "lease");
        Preconditions6.checkParameter(editor, "editor");
        Preconditions6.checkParameter(cacheKey, "cacheKey");
        this.lease = (Pair2<FileHandle, Closeable>) lease;
        this.editor = editor;
        this.cacheKey = cacheKey;
        OutputStream outputStream = editor.newOutputStream(0);
        Preconditions6.checkExpression(outputStream, "editor.newOutputStream(INDEX_SNAPSHOT_FIRST)");
        this.outputStream = outputStream;
    }

    @Override
    public String toString() {
        return "BlobStore.Writer(cacheKey=" + cacheKey + ")";
    }

    @Override
    public void close() throws IOException {
        try {
            CacheEditor editor = this.editor;
            // A failed edit is completed without committing and its entry is removed.
            if (editor.hasErrors) {
                FileHandle.completeEdit(editor.cache, editor, false);
                editor.cache.remove(editor.entry.key);
            } else {
                FileHandle.completeEdit(editor.cache, editor, true);
            }
        } finally {
            CacheLeaseUtils.release(lease);
            this.toString();
        }
    }

}
