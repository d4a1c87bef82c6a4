package app.lens;

import java.util.concurrent.TimeUnit;

public final class IntervalAccumulator2<T, R> implements Mapper2 {

    public final SchedulerProvider scheduler;
    public final long period;
    public final TimeUnit unit;


    @Override
    public Object apply(Object value) {
        RunningStats accumulator = (RunningStats) value;
        Preconditions6.checkNotNullParameter(accumulator, "accumulator");
        long period = this.period;
        return Observable2.interval(period, period, this.unit, scheduler.schedulerSource.getScheduler()).map(new DelayedValueMapper<>(accumulator));
    }


    public IntervalAccumulator2(SchedulerProvider scheduler, long period, TimeUnit unit) {
        this.scheduler = scheduler;
        this.period = period;
        this.unit = unit;
    }
}
