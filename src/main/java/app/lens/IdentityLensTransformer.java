package app.lens;

import java.util.concurrent.atomic.AtomicBoolean;

public final class IdentityLensTransformer<Upstream, Downstream> implements StreamTransformer<LensProfilingConfig, LensProfilingConfig> {
    public final LensCore idProvider;
    @Override
    public final ObservableSource2<LensProfilingConfig> transform(Observable<LensProfilingConfig> upstream) {
        Preconditions6.checkNotNullParameter(upstream, "upstream");
        AtomicBoolean completed = new AtomicBoolean(false);
        PerformanceStatsConsumer consumer = new PerformanceStatsConsumer<>(this, completed);
        ValueConsumer2<Object> emptyConsumer = Functions.NOOP_CONSUMER;
        Task emptyTask = Functions.EMPTY_TASK;
        Observable subscribed = upstream.doOnEach(consumer, emptyConsumer, emptyTask, emptyTask);
        OnceFinishTask finish = new OnceFinishTask(this, completed);
        return new DisposingObservable<>(subscribed,finish);
    }

    public IdentityLensTransformer(LensCore idProvider) {
        super();
        this.idProvider = idProvider;
    }
}
