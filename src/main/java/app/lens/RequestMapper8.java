package app.lens;

public final class RequestMapper8<T, R>
implements Mapper2 {
    public final LaunchParamsTransformer source;

    public RequestMapper8(LaunchParamsTransformer launchParamsTransformer) {
        this.source = launchParamsTransformer;
    }

    @Override
    public Object apply(Object object) {
        FilterRequest filterRequest = (FilterRequest)object;
        Preconditions6.checkNotNullParameter(filterRequest, "request");
        return Observable.combine(((SharedPreferencesStore)this.source.persistenceRepository).load(filterRequest.id), this.source.launchParamsProvider.fetch(filterRequest.id), new LaunchDataMerger<>(filterRequest));
    }
}
