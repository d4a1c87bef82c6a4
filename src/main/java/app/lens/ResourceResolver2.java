package app.lens;

public final class ResourceResolver2 implements LensSource3 {

    public static final ResourceResolver2 INSTANCE = new ResourceResolver2();

    @Override
    public SourceObservable5<ResourceProviderBase> loadLensGroups(ResourceRequest request) {
        Preconditions6.checkNotNull(request, "request");
        DefaultsHolder uri = getLensFlow(request.payload);
        SourceObservable5 sourceObservable5;
        String expression;
        if (uri instanceof AbstractStateEvent) {
            sourceObservable5 = SourceObservable5.cast(new AvailableState(uri, request.payload));
            expression = "Maybe.just(ResourceRespo\u2026le(uri, request.payload))";
        } else {
            sourceObservable5 = EmptyObservable2.INSTANCE;
            expression = "Maybe.empty()";
        }
        Preconditions6.checkNotNullExpressionValue(sourceObservable5, expression);
        return sourceObservable5;
    }

    @Override
    public DefaultsHolder getLensFlow(RequestFactory payload) {
        Preconditions6.checkNotNull(payload, "payload");
        return payload instanceof IconState ? ((IconState)payload).uri : NoResourceUri.INSTANCE;
    }

    @Override
    public Observable<AbstractHelper> observeLensState(RequestFactory payload) {
        Preconditions6.checkNotNull(payload, "payload");
        Observable status;
        if (this.getLensFlow(payload) instanceof AbstractStateEvent) {
            status = Observable.k0(NoOpState4.INSTANCE);
            Preconditions6.checkNotNullExpressionValue(status, "Observable.just(ResourceStatus.Resolved)");
        } else {
            status = Observable.k0(IdleResourceStatus.INSTANCE);
            Preconditions6.checkNotNullExpressionValue(status, "Observable.just(ResourceStatus.Idle)");
        }

        return status;
    }
}
