/*
 * Checks cached content against its expected SHA-256. It opens the cache entry for the content's
 * key, streams every byte through a hashing stream, and compares the log-string form of the digest
 * with the descriptor's sha256. A null entry or a mismatch yields null, and a mismatch is also
 * reported as ContentHashMismatch. A match yields UnitValue.INSTANCE. Both the buffered stream and
 * the entry are closed on success and on failure.
 */
package app.lens;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class HashFileCallable<V> implements Callable<Object> {
    /**
     * Supplies the disk cache, the cache key and the event reporter used below.
     */
    public final ContentMaybeMapper task;
    public final ContentDescriptor content;

    @Override
    public final Object call() throws IOException {
        // A null entry ends the check with null and leaves nothing to close.
        ManagedCloseable disposableEdit = ((BlobStore) this.task.lensRepository.diskCache).edit(this.task.contentSource.cacheKey);
        Objects.toString(disposableEdit);
        if (disposableEdit == null) {
            return null;
        }
        String computedHash;
        try {
            InputStream baseInputStream = ((BlobStoreReader) disposableEdit).stream;
            // Wraps only a stream that is not already buffered, avoiding a second buffer layer;
            // 8192 bytes matches the read buffer size.
            BufferedInputStream bufferedInputStream = baseInputStream instanceof BufferedInputStream ? (BufferedInputStream) baseInputStream : new BufferedInputStream(baseInputStream, 8192);
            try {
                HashingInputStream hashingInputStream = new HashingInputStream(HashFunctions.SHA256, bufferedInputStream);
                byte[] buffer = new byte[8192];
                // Drain the stream so the hash covers the whole content
                while (hashingInputStream.read(buffer) != -1) {
                }
                ByteArrayKey hash = hashingInputStream.hasher.hash();
                Preconditions6.checkNotNullExpressionValue(hash, "hashingInputStream.hash()");
                // Turned into a string with toLogString and compared with content.sha256, so the
                // descriptor's hash must be in the same text form or every check mismatches.
                computedHash = TextUtils2.toLogString(hash);
            } catch (Throwable th) {
                // On failure the stream is closed with the error passed along, and the original
                // error is rethrown. The outer handler does the same for the cache entry.
                Closeables.closeWithSuppression(bufferedInputStream, th);
                throw th;
            }
            // The inner stream is closed before the cache entry, the reverse of opening order.
            Closeables.closeWithSuppression(bufferedInputStream, null);
        } catch (Throwable th) {
            Closeables.closeWithSuppression(disposableEdit, th);
            throw th;
        }
        Closeables.closeWithSuppression(disposableEdit, null);
        if (!Preconditions6.areEqual(computedHash, this.content.sha256)) {
            ContentDescriptor content = this.content;
            Preconditions6.checkNotNullExpressionValue(content, "content");
            Preconditions6.checkNotNullExpressionValue(computedHash, "computedHash");
            this.task.lensRepository.eventReporter.accept(new ContentHashMismatch(content, computedHash));
            return null;
        }
        return UnitValue.INSTANCE;
    }

    public HashFileCallable(ContentMaybeMapper contentMaybeMapper, ContentDescriptor contentDescriptor) {
        this.task = contentMaybeMapper;
        this.content = contentDescriptor;
    }
}
