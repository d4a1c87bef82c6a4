package app.lens;

public final class UpstreamTransformer<Upstream, Downstream> implements StreamTransformer<TvStateStream, TvStateStream> {
    public final SingleValue repository;
    public final boolean enabled;

    public UpstreamTransformer(SingleValue repository, boolean enabled) {
        this.repository = repository;
        this.enabled = enabled;
    }

    @Override
    public final ObservableSource2<TvStateStream> transform(Observable<TvStateStream> upstream) {
        Preconditions6.checkNotNullParameter(upstream, "upstream");
        return this.repository.flatMapObservable(new NgsEnabledMapper<>(this, upstream));
    }
}
