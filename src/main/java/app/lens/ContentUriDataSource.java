package app.lens;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import com.belrorix.camerakit.internal.DefaultDispatcher;
import com.belrorix.camerakit.internal.MediaMetadataLoader;
import com.belrorix.camerakit.internal.ResourceKind;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class ContentUriDataSource implements ResourceStore {

    public final ContentResolver contentResolver;
    public final Uri contentUri;
    public final CompositeDisposable compositeDisposable;
    public final int status;

    @Override
    public AssetFileDescriptor openAssetDescriptor(String uri) throws IOException {
        Preconditions6.checkNotNullParameter(uri, "uri");
        AssetFileDescriptor fd = contentResolver.openAssetFileDescriptor(contentUri, "");
        if (fd == null) {
            throw new IOException("Can't open AssetFileDescriptor for " + uri + '.');
        }
        Disposable disposable = CloseableUtilsKt.toDisposable(fd);
        CompositeDisposable composite = compositeDisposable;
        Preconditions6.checkParameterIsNotNull(disposable, "$receiver");
        Preconditions6.checkParameterIsNotNull(composite, "compositeDisposable");
        composite.add(disposable);
        return fd;
    }

    @Override
    public boolean hasResource(String uri) {
        Preconditions6.checkNotNullParameter(uri, "uri");
        if (compositeDisposable.disposed) {
            return false;
        }
        String contentUriString = contentUri.toString();
        Preconditions6.checkNotNullExpressionValue(contentUriString, "contentUri.toString()");
        return Strings.startsWith(uri, contentUriString, false, 2, null);
    }

    @Override
    public InputStream openStream(String uri) throws IOException {
        Preconditions6.checkNotNullParameter(uri, "uri");
        InputStream stream = contentResolver.openInputStream(contentUri);
        if (stream == null) {
            throw new IOException("Can't open inputStream for " + uri + '.');
        }
        Disposable disposable = CloseableUtilsKt.toDisposable(stream);
        CompositeDisposable composite = compositeDisposable;
        Preconditions6.checkParameterIsNotNull(disposable, "$receiver");
        Preconditions6.checkParameterIsNotNull(composite, "compositeDisposable");
        composite.add(disposable);
        return stream;
    }

    @Override
    public boolean isSeekable() {
        return compositeDisposable.disposed;
    }

    public ContentUriDataSource(ContentResolver contentResolver, Uri contentUri) {
        Preconditions6.checkNotNullParameter(contentResolver, "contentResolver");
        Preconditions6.checkNotNullParameter(contentUri, "contentUri");
        this.contentResolver = contentResolver;
        this.contentUri = contentUri;
        LazyFactory.createLazyDefault(new MediaMetadataLoader(this));
        this.compositeDisposable = new CompositeDisposable();
        this.status = 1;
    }

    @Override
    public String getString(String uri) {
        Preconditions6.checkNotNullParameter(uri, "uri");
        String contentUriString = contentUri.toString();
        Preconditions6.checkNotNullExpressionValue(contentUriString, "contentUri.toString()");
        return contentUriString;
    }

    @Override
    public void release() {
        compositeDisposable.dispose();
    }

    @Override
    public List<String> getList(String uri) {
        Preconditions6.checkNotNullParameter(uri, "uri");
        return DefaultDispatcher.EMPTY_LIST;
    }

    @Override
    public int size() {
        return status;
    }

    @Override
    public ResourceKind getResourceMetadata(String uri) {
        Preconditions6.checkNotNullParameter(uri, "uri");
        return ResourceKind.REGULAR;
    }
}
