package app.lens;

public final class LensQueryRepository implements LensProvider2 {
    public final Flagged2 cache;

    public final LensProvider2 repository;

    public final ThreadedDispatchers qualifiedSchedulers;

    public final ValueHolder lazyValue;

    public LensQueryRepository(LensProvider2 lensProvider2, Flagged2 lensQueryCache, ThreadedDispatchers qualifiedSchedulers) {
        this.repository = lensProvider2;
        this.cache = lensQueryCache;
        this.qualifiedSchedulers = qualifiedSchedulers;
        this.lazyValue = LazyFactory.createLazyDefault(new com.belrorix.camerakit.internal.ig5(this));
    }

    @Override
    public Observable2<DefaultsHolder> loadLens(ContextBase6 queryCriteria) {
        Preconditions6.checkNotNullParameter(queryCriteria, "queryCriteria");
        Observable2 result = this.repository.loadLens(queryCriteria).switchMap(new LensCombiner(this));
        return result;
    }
}
