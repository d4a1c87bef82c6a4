/*
 * Turns a RunningStats into a periodic stream that maps each tick through ValueMapper with that
 * accumulator.
 */
package app.lens;

import java.util.concurrent.TimeUnit;

public final class TimedAccumulator<T, R> implements Mapper2 {
    public final long period;
    public final SchedulerHost scheduler;
    public final TimeUnit timeUnit;

    public TimedAccumulator(SchedulerHost schedulerHost, long j, TimeUnit timeUnit) {
        this.scheduler = schedulerHost;
        this.period = j;
        this.timeUnit = timeUnit;
    }

    @Override
    public Object apply(Object obj) {
        RunningStats accumulator = (RunningStats) obj;
        // The initial delay and the period are both period, so period 2 with SECONDS ticks at 2 s,
        // 4 s and 6 s. The scheduler is taken from the supplier on every apply call.
        return Observable2.interval(this.period, this.period, this.timeUnit, this.scheduler.schedulerSupplier.get()).map(new ValueMapper(accumulator));
    }
}
