package app.lens;

import java.util.concurrent.TimeUnit;

public final class PeriodicAccumulator<T, R> implements Function {
    public final BitmapFrameProcessor2 scheduler;
    public final long interval;
    public final TimeUnit timeUnit;

    public PeriodicAccumulator(BitmapFrameProcessor2 scheduler, long interval, TimeUnit timeUnit) {
        this.scheduler = scheduler;
        this.interval = interval;
        this.timeUnit = timeUnit;
    }

    @Override
    public Object apply(Object accumulator) {
        Preconditions6.checkNotNullParameter((RunningStats) accumulator, "accumulator");
        return Observable2.interval(this.interval, this.interval, this.timeUnit, this.scheduler.schedulers.get()).map(new LongToResultMapper((RunningStats) accumulator));
    }
}
