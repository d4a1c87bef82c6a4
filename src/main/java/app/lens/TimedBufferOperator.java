package app.lens;

import java.util.concurrent.TimeUnit;

public final class TimedBufferOperator<T, R> implements Mapper2 {

    public final SchedulerHolder scheduler;
    public final long period;
    public final TimeUnit unit;


    @Override
    public Object apply(Object value) {
        RunningStats accumulator = (RunningStats) value;
        Preconditions6.checkNotNullParameter(accumulator, "accumulator");
        long period = this.period;
        return Observable2.interval(period, period, this.unit, scheduler.schedulerSource.getScheduler()).map(new TimestampMapper2<>(accumulator));
    }


    public TimedBufferOperator(SchedulerHolder scheduler, long period, TimeUnit unit) {
        this.scheduler = scheduler;
        this.period = period;
        this.unit = unit;
    }
}
