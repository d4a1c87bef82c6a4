/*
 * Turns a RunningStats accumulator into a periodic stream. The stream is an interval with its
 * first tick after one period, running on the scheduler taken from scheduler.delegate. Each tick
 * is mapped through LongToValueMapper5 bound to that accumulator.
 */
package app.lens;

import java.util.concurrent.TimeUnit;

public final class IntervalSampler<T, R> implements Function {
    public final DataSource2 scheduler;

    public final long period;

    public final TimeUnit unit;

    @Override
    public Object apply(Object object) {
        // The input must be a RunningStats, or the cast throws ClassCastException.
        RunningStats runningStats = (RunningStats) object;
        Preconditions.checkNotNullParameter(runningStats, "accumulator");
        Observable2 interval = Observable2.interval(period, period, unit, scheduler.delegate.get());
        return interval.map(new LongToValueMapper5<>(runningStats));
    }

    public IntervalSampler(DataSource2 dataSource2, long period, TimeUnit timeUnit) {
        this.scheduler = dataSource2;
        this.period = period;
        this.unit = timeUnit;
    }
}
