/*
 * Resource store that holds no resources. hasResource returns false for any uri. getString,
 * openAssetDescriptor, getList, size, getResourceMetadata and openStream all throw
 * UnsupportedOperationException, after a uri null check where they take one. dispose and
 * isDisposed delegate to a Disposable from Disposables.empty(), and instance is a shared object.
 */
package app.lens;

import android.content.res.AssetFileDescriptor;

import java.io.InputStream;
import java.util.List;

public final class NoopResourceOpener implements ResourceStore, Disposable {
    public static final NoopResourceOpener instance = new NoopResourceOpener();
    public final Disposable disposable;

    @Override
    public String getString(String uri) {
        Preconditions6.checkNotNullParameter(uri, "uri");
        throw new UnsupportedOperationException("Noop ResourceOpener");
    }

    @Override
    public void dispose() {
        this.disposable.dispose();
    }

    @Override
    public AssetFileDescriptor openAssetDescriptor(String uri) {
        Preconditions6.checkNotNullParameter(uri, "uri");
        throw new UnsupportedOperationException("Noop ResourceOpener");
    }

    @Override
    public List<String> getList(String uri) {
        Preconditions6.checkNotNullParameter(uri, "uri");
        throw new UnsupportedOperationException("Noop ResourceOpener");
    }

    /**
     * The only query that answers instead of throwing: every non-null uri gives false.
     */
    @Override
    public boolean hasResource(String uri) {
        Preconditions6.checkNotNullParameter(uri, "uri");
        return false;
    }

    @Override
    public int size() {
        // size takes no uri, so it throws without any check.
        throw new UnsupportedOperationException("Noop ResourceOpener");
    }

    @Override
    public com.belrorix.camerakit.internal.ResourceMetadata getResourceMetadata(String uri) {
        Preconditions6.checkNotNullParameter(uri, "uri");
        throw new UnsupportedOperationException("Noop ResourceOpener");
    }

    @Override
    public InputStream openStream(String uri) {
        Preconditions6.checkNotNullParameter(uri, "uri");
        throw new UnsupportedOperationException("Noop ResourceOpener");
    }

    @Override
    public boolean isDisposed() {
        return this.disposable.isDisposed();
    }

    public NoopResourceOpener() {
        // The wrapped Disposable backs both dispose and isDisposed, so disposal state lives
        // entirely in this object.
        Disposable disposed = Disposables.empty();
        Preconditions6.checkNotNullExpressionValue(disposed, "Disposables.disposed()");
        this.disposable = disposed;
    }
}
