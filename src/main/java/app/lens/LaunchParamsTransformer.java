package app.lens;

public final class LaunchParamsTransformer implements ObservableTransformer<RequestMapper8, RequestMapper8> {
    public final PersistenceRepository persistenceRepository;
    public final ParamFunction<LensId, Observable<byte[]>> launchParamsProvider;

    public LaunchParamsTransformer(PersistenceRepository persistenceRepository, ParamFunction<? super LensId, ? extends Observable<byte[]>> launchParamsProvider) {
        Preconditions6.checkNotNull(persistenceRepository, "persistenceRepository");
        Preconditions6.checkNotNull(launchParamsProvider, "launchParamsProvider");
        this.persistenceRepository = persistenceRepository;
        this.launchParamsProvider = (ParamFunction) launchParamsProvider;
    }

    @Override
    public ObservableSource<RequestMapper8> apply(Observable<RequestMapper8> upstream) {
        Preconditions6.checkNotNull(upstream, "upstream");
        Observable observable = upstream.flatMap(new LaunchParamsMapper<>(this));
        Preconditions6.checkNotNullExpression(observable, "upstream.flatMap { reque\u2026}\n            )\n        }");
        return observable;
    }
}
