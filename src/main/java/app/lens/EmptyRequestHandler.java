package app.lens;

public final class EmptyRequestHandler implements LensSource3 {

    public static final EmptyRequestHandler INSTANCE = new EmptyRequestHandler();

    @Override
    public SourceObservable5<ResourceProviderBase> loadLensGroups(ResourceRequest request) {
        Preconditions6.checkNotNull(request, "request");
        EmptyObservable2 empty = EmptyObservable2.INSTANCE;
        Preconditions6.checkExpressionNotNull(empty, "Maybe.empty()");
        return (SourceObservable5<ResourceProviderBase>) (SourceObservable5) empty;
    }

    @Override
    public Observable<AbstractHelper> observeLensState(RequestFactory payload) {
        Preconditions6.checkNotNull(payload, "payload");
        Observable empty = EmptyObservable3.EMPTY;
        Preconditions6.checkExpressionNotNull(empty, "Observable.empty()");
        return empty;
    }

    @Override
    public DefaultsHolder getLensFlow(RequestFactory payload) {
        Preconditions6.checkNotNull(payload, "payload");
        return EmptyDefaults.DEFAULT;
    }
}
