package app.lens;

import java.util.concurrent.TimeUnit;

public final class PeriodicAccumulatorMapper<T, R> implements Function {
    public final FilterApplicator scheduler;
    public final long period;
    public final TimeUnit periodUnit;

    @Override
    public Object a(Object o) {
        RunningStats accumulator = (RunningStats) o;
        Preconditions6.checkNotNull(accumulator, "accumulator");
        long period = this.period;
        return Observable.g(period, period, this.periodUnit, this.scheduler.c.a()).q0(new AccumulatorSnapshotMapper<>(accumulator));
    }

    public PeriodicAccumulatorMapper(FilterApplicator scheduler, long period, TimeUnit periodUnit) {
        this.scheduler = scheduler;
        this.period = period;
        this.periodUnit = periodUnit;
    }
}
