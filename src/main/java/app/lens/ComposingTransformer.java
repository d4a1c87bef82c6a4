package app.lens;

public final class ComposingTransformer<Upstream, Downstream> implements StreamTransformer {
    public final Singletons source;
    public final Observable scheduler;

    public ComposingTransformer(final Singletons source, final Observable scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public final ObservableSource2 transform(final Observable2 upstream) {
        Preconditions6.checkParameterIsNotNull(upstream, "upstream");
        final Observable scheduler = this.scheduler;
        final ConfigurationMapper mapper = new ConfigurationMapper<>(this, upstream);
        scheduler.getClass();
        return new MappingObservable<>(scheduler, mapper);
    }
}
