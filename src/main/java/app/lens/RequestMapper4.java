/*
 * Turns the current request into a pair of a content source and a DisposablesCleaner over the
 * received set. A ContentUri is loaded through owner.core.services.contentLoader. Any other uri is
 * wrapped directly in a SingleValue of Response2, which carries the request's archive flag and
 * a28.INSTANCE.
 */
package app.lens;

import com.belrorix.camerakit.internal.a28;

import java.util.Set;

public final class RequestMapper4<T, R> implements Function {
    public final FilterRequest request;
    public final SessionOwner owner;

    public RequestMapper4(FilterRequest request, SessionOwner owner) {
        this.request = request;
        this.owner = owner;
    }

    @Override
    public Object apply(Object obj) {
        ResultPair result;
        Set set = (Set) obj;
        Preconditions6.checkNotNull(set, "oldDisposable");
        FilterRequest filterRequest = this.request;
        DefaultsHolder contentUri = filterRequest.contentUri;
        if (contentUri instanceof ContentUri) {
            result = new ResultPair(this.owner.core.services.contentLoader.load((ContentUri) contentUri), new DisposablesCleaner(set));
        } else {
            // Requests that are not a ContentUri skip the loader entirely, and their uri passes
            // unchanged into Response2.
            boolean isContentArchive = filterRequest.isContentArchive;
            a28 disposed = a28.INSTANCE;
            Preconditions6.checkNotNullValue(disposed, "Disposables.disposed()");
            SingleValue single = SingleValue.just(new Response2(contentUri, isContentArchive, disposed));
            Preconditions6.checkNotNullValue(single, "Single.just(\n           \u2026  )\n                    )");
            result = new ResultPair(single, new DisposablesCleaner(set));
        }
        return result;
    }
}
