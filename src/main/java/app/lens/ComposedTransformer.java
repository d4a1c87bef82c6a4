package app.lens;

public final class ComposedTransformer<Upstream, Downstream> implements StreamTransformer {
    public final SchedulerWrapper source;
    public final Observable scheduler;

    public ComposedTransformer(SchedulerWrapper source, Observable scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public final ObservableSource2 transform(Observable2 upstream) {
        Preconditions6.checkNotNull(upstream, "upstream");
        Observable single = this.scheduler;
        ComposeHelper helper = new ComposeHelper<>(this, upstream);
        single.getClass();
        return new MappingObservable<>(single, helper);
    }
}
