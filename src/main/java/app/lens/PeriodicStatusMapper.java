package app.lens;

import java.util.concurrent.TimeUnit;

public final class PeriodicStatusMapper<T, R> implements Mapper2 {

    public final StatusReporter statusReporter;
    public final long period;
    public final TimeUnit unit;

    public PeriodicStatusMapper(StatusReporter statusReporter2, long period, TimeUnit unit) {
        this.statusReporter = statusReporter2;
        this.period = period;
        this.unit = unit;
    }

    @Override
    public Object apply(Object obj) {
        RunningStats stats = (RunningStats) obj;
        Preconditions6.checkNotNull(stats, "accumulator");
        long period = this.period;
        return Observable2.interval(period, period, this.unit, this.statusReporter.statusMonitor.scheduler()).map(new TickMapper3<>(stats));
    }
}
