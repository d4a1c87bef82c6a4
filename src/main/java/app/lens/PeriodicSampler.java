package app.lens;

import java.util.concurrent.TimeUnit;

public final class PeriodicSampler<T, R> implements Mapper {
    public final StatusUpdateSource scheduler;
    public final long period;
    public final TimeUnit unit;

    public PeriodicSampler(StatusUpdateSource scheduler, long period, TimeUnit unit) {
        this.scheduler = scheduler;
        this.period = period;
        this.unit = unit;
    }

    @Override
    public final Object apply(Object obj) {
        final RunningStats accumulator = (RunningStats) obj;
        Preconditions6.checkNotNullParameter(accumulator, "accumulator");
        final long interval = period;
        return Observable2.interval(interval, interval, unit, scheduler.schedulers.get())
                .map(new DurationMapper<>(accumulator));
    }
}
