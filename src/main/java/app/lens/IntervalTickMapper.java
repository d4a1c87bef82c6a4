package app.lens;

import java.util.concurrent.TimeUnit;

public final class IntervalTickMapper<T, R> implements MapFunction {
    public final DefaultMultiFilterApplicator schedulerProvider;
    public final long period;
    public final TimeUnit unit;

    public IntervalTickMapper(DefaultMultiFilterApplicator schedulerProvider, long period, TimeUnit unit) {
        this.schedulerProvider = schedulerProvider;
        this.period = period;
        this.unit = unit;
    }

    @Override
    public Object apply(Object o) {
        RunningStats runningStats = (RunningStats) o;
        NullChecks.requireParameter(runningStats, "accumulator");
        return EventStream.interval(
                period,
                period,
                unit,
                schedulerProvider.schedulers.scheduler()
        ).map(new ScanFunction<>(runningStats));
    }
}
