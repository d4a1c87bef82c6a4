/*
 * Serves resources for one origin from a BlobStoreReader, returning the same file or stream
 * whatever uri is requested. A disposable built from a CloseTask2 over this source acts as the
 * open/closed switch. close() disposes it; after that, the open methods throw IOException and
 * hasResource returns false. The origin must be a UriProvider with a non-null uri for hasResource
 * and getString to succeed.
 */
package app.lens;

import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;

import com.belrorix.camerakit.internal.gs8;
import com.belrorix.camerakit.internal.mb5;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * {@link ResourceStore} that serves resources from a {@link BlobStoreReader}.
 */
public final class ReaderDataSource implements ResourceStore {
    public final ManagedCloseable reader;
    public final DefaultsHolder originUri;

    public ReaderDataSource(ManagedCloseable reader, DefaultsHolder originUri) {
        Preconditions6.checkNotNull(reader, "reader");
        Preconditions6.checkNotNull(originUri, "originUri");
        this.reader = reader;
        this.originUri = originUri;
        Disposable fromRunnable = Disposables.fromRunnable(new CloseTask2(this));
        Preconditions6.checkNotNullValue(fromRunnable, "Disposables.fromRunnable…     reader.close()\n    }");
        this.disposable = fromRunnable;
        this.priority = 1;
    }

    public final Disposable disposable;
    public final int priority;

    @Override
    public AssetFileDescriptor openAssetDescriptor(String uri) throws IOException {
        Preconditions6.checkNotNull(uri, "uri");
        if (disposable.isDisposed()) {
            throw new IOException(
                    new IllegalStateException("openResourceFd: resource to [" + originUri + "] has been disposed already"));
        }
        // reader must actually be a BlobStoreReader, or this cast throws ClassCastException.
        BlobStoreReader blobStoreReader = (BlobStoreReader) reader;
        // Offset 0 with length -1 (AssetFileDescriptor.UNKNOWN_LENGTH) exposes the whole file,
        // opened read-only. A missing file surfaces as FileNotFoundException.
        return new AssetFileDescriptor(ParcelFileDescriptor.open(blobStoreReader.file, ParcelFileDescriptor.MODE_READ_ONLY), 0, -1);
    }

    @Override
    public boolean hasResource(String uri) {
        Preconditions6.checkNotNull(uri, "uri");
        // A disposed source matches nothing. Otherwise the check goes through Strings.startsWith
        // with the origin's uri, and extractUri throws if the origin has no uri.
        return !disposable.isDisposed() && Strings.startsWith(uri, extractUri(originUri), false, 2, null);
    }

    @Override
    public InputStream openStream(String uri) throws IOException {
        Preconditions6.checkNotNull(uri, "uri");
        if (disposable.isDisposed()) {
            throw new IOException(new IllegalStateException("openResource: resource to [" + originUri + "] has been disposed already"));
        }
        BlobStoreReader blobStoreReader = (BlobStoreReader) reader;
        InputStream is = blobStoreReader.stream;
        // Every call reads from the reader's own stream field. It is wrapped in an 8192-byte
        // buffer only when it is not already a BufferedInputStream.
        return (is instanceof BufferedInputStream) ? (BufferedInputStream) is : new BufferedInputStream(is, 8192);
    }

    @Override
    public String getString(String uri) {
        Preconditions6.checkNotNull(uri, "uri");
        // Returns the origin's uri regardless of the uri requested.
        return extractUri(originUri);
    }

    @Override
    public List<String> getList(String uri) {
        Preconditions6.checkNotNull(uri, "uri");
        return gs8.l;
    }

    /**
     * Returns the origin's uri when the origin is a UriProvider with a non-null uri; otherwise
     * throws IllegalArgumentException naming the origin.
     */
    public final String extractUri(DefaultsHolder origin) {
        UriProvider cast = !(origin instanceof UriProvider) ? null : (UriProvider) origin;
        String uri = cast == null ? null : cast.getUri();
        if (uri != null) {
            return uri;
        }
        throw new IllegalArgumentException("Unexpected empty Uri: " + origin);
    }

    @Override
    public int size() {
        return this.priority;
    }

    @Override
    public mb5 getResourceMetadata(String uri) {
        Preconditions6.checkNotNull(uri, "uri");
        return mb5.REGULAR;
    }

    @Override
    public boolean isDisposed() {
        return disposable.isDisposed();
    }

    @Override
    public void close() {
        disposable.dispose();
    }
}
