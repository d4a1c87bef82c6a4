package app.lens;

import java.util.concurrent.TimeUnit;

public final class TimedAccumulator2<T, R> implements Mapper2 {

    public final LensStatusTracker scheduler;
    public final long delayMs;
    public final TimeUnit delayUnit;

    public TimedAccumulator2(LensStatusTracker lensStatusTracker, long delayMs, TimeUnit delayUnit) {
        this.scheduler = lensStatusTracker;
        this.delayMs = delayMs;
        this.delayUnit = delayUnit;
    }

    @Override
    public Object apply(Object o) {
        RunningStats accumulator = (RunningStats) o;
        Preconditions6.checkNotNull(accumulator, "accumulator");
        return Observable2.interval(this.delayMs, this.delayMs, this.delayUnit, this.scheduler.schedulerProvider.get()).map(new DelayValueMapper(accumulator));
    }
}
