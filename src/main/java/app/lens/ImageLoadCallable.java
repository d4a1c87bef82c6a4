package app.lens;

import java.util.concurrent.Callable;

public final class ImageLoadCallable<V> implements Callable {
    public final DefaultsHolder request;
    public final ResourceRequest resource;
    public final ContentResourceResolver source;

    @Override
    public Object call() {
        return new ResourceEntry(new ContentUriDataSource(this.source.contentResolver, this.source.toAndroidUri.convert(((ContentUri) this.request).getUri())), this.request, this.resource.options);
    }

    public ImageLoadCallable(ContentResourceResolver source, DefaultsHolder request, ResourceRequest resource) {
        this.source = source;
        this.request = request;
        this.resource = resource;
    }
}
