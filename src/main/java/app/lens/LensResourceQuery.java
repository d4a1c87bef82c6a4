package app.lens;

import com.belrorix.camerakit.internal.ResourceUriReference;
import com.belrorix.camerakit.internal.UnknownResultException;

/**
 * Default implementation of the {@link LensProvider2} interface that resolves resource URIs
 * through the given resource resolver.
 */
public final class LensResourceQuery implements LensProvider2 {
    public final LensSource3 resourceResolver;

    public LensResourceQuery(final LensSource3 resourceResolver) {
        NullChecks.checkNotNullParameter(resourceResolver, "resourceResolver");
        this.resourceResolver = resourceResolver;
    }

    @Override
    public Observable<ForwardingUri> a(final ContextBase6 queryCriteria) {
        NullChecks.checkNotNullParameter(queryCriteria, "queryCriteria");

        final Observable cl;
        if (NullChecks.areEqual(queryCriteria, EmptyLensState2.INSTANCE)) {
            cl = EmptyObservable3.EMPTY;
            NullChecks.checkNotNullExpressionValue(cl, "Observable.empty()");
        } else {
            if (!(queryCriteria instanceof ForRequestState)) {
                throw new UnknownResultException();
            }
            RequestKey request = ((ForRequestState) queryCriteria).request;
            ResourceRequest resourceRequest = RequestFactory.create(
                    new TrackingData(request.id, request.checksum),
                    LoadPolicy.DEFAULT,
                    false,
                    2,
                    null);
            Observable resolved = this.resourceResolver
                    .loadLensGroups(resourceRequest)
                    .toObservable()
                    .onErrorResumeNext((StreamSource<? extends FileState>) (StreamSource) EmptyObservable3.EMPTY);
            PropertyGetter uriGetter = ResourceUriReference.INSTANCE;
            cl = resolved.map(new CacheLookupFunction<>(uriGetter));
            NullChecks.checkNotNullExpressionValue(cl, "resourceResolver.resolve\u2026ap(ResourceResponse::uri)");
        }
        return cl;
    }
}
