package app.lens;

import java.util.concurrent.TimeUnit;

public final class TimedBufferTransformer<T, R> implements Function {
    public final long period;
    public final SchedulerHolder scheduler;
    public final TimeUnit unit;

    @Override
    public Object apply(Object obj) {
        RunningStats accumulator = (RunningStats) obj;
        Intrinsics.checkParameterIsNotNull(accumulator, "accumulator");
        long j = period;
        return Observable2.interval(j, j, unit, scheduler.scheduler.get()).map(new LongMapper<>(accumulator));
    }

    public TimedBufferTransformer(SchedulerHolder schedulerHolder, long period, TimeUnit timeUnit) {
        scheduler = schedulerHolder;
        this.period = period;
        unit = timeUnit;
    }
}
