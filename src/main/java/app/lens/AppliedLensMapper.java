package app.lens;

public final class AppliedLensMapper<T, R> implements Function {

    public final com.belrorix.camerakit.internal.k90 repository;

    public AppliedLensMapper(com.belrorix.camerakit.internal.k90 repository) {
        this.repository = repository;
    }

    @Override
    public Object apply(Object obj) {
        OriginType appliedLensId = (OriginType) obj;
        Preconditions6.checkNotNull(appliedLensId, "appliedLensId");
        Observable result;
        if (appliedLensId instanceof LensId) {
            LensQueryResult queryFirstLens = LensQueries.queryFirstLens(this.repository.m.f, (LensId) appliedLensId);
            LensResultMapper mapper = new LensResultMapper<>(this);
            MappedQuery mappedQuery = new MappedQuery<>(queryFirstLens, mapper);
            result = new QueryObservable<>(mappedQuery);
        } else {
            result = EmptyObservable3.EMPTY;
        }
        return result;
    }
}
