package app.lens;

import java.util.concurrent.TimeUnit;

public final class TimedAccumulator3<T, R> implements Mapper2 {

    public final TriggerProcessor scheduler;
    public final long period;
    public final TimeUnit timeUnit;

    @Override
    public Object apply(Object accumulator) {
        Preconditions6.checkNotNull((RunningStats) accumulator, "accumulator");
        return Observable2.interval(
                period,
                period,
                timeUnit,
                scheduler.scheduler.get()
        ).map(new DurationMapper2<>((RunningStats) accumulator));
    }

    public TimedAccumulator3(TriggerProcessor scheduler, long period, TimeUnit timeUnit) {
        this.scheduler = scheduler;
        this.period = period;
        this.timeUnit = timeUnit;
    }
}
