/*
 * Maps any incoming value, which it ignores, to a new stream created from a ValidityCheckSource.
 * That source is given this mapper, and so reaches its three stored collaborators.
 */
package app.lens;

public final class LicenseChecker<T, R> implements ValueMapper {
    public final LensSource downloader;
    public final ServiceBackedComponent lensCore;
    public final RequestFactory lensDownloader;

    @Override
    public Object apply(Object it) {
        return EventStream.create(new ValidityCheckSource<>(this));
    }

    public LicenseChecker(LensSource downloader, ServiceBackedComponent lensCore, RequestFactory lensDownloader) {
        this.downloader = downloader;
        this.lensCore = lensCore;
        this.lensDownloader = lensDownloader;
    }
}
