package app.lens;

import java.util.concurrent.TimeUnit;

public final class IntervalAccumulatorMapper<T, R> implements Mapper2 {
    public final DefaultFilterApplicator scheduler;
    public final TimeUnit unit;
    public final long period;

    @Override
    public Object apply(Object o) {
        RunningStats accumulator = (RunningStats) o;
        Preconditions6.checkNotNullParameter(accumulator, "accumulator");
        Observable2 result = Observable2.interval(this.period, this.period, this.unit, this.scheduler.schedulers.scheduler()).flatMap(new ToResultMapper<>(accumulator));
        return result;
    }

    public IntervalAccumulatorMapper(DefaultFilterApplicator scheduler, long period, TimeUnit unit) {
        this.scheduler = scheduler;
        this.period = period;
        this.unit = unit;
    }
}
