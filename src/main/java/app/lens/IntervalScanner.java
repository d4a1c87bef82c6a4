package app.lens;

import java.util.concurrent.TimeUnit;

public final class IntervalScanner<T, R> implements xn5 {
    public final ActivationTracker schedulers;
    public final long period;
    public final TimeUnit unit;

    public IntervalScanner(ActivationTracker activationTracker, long j, TimeUnit timeUnit) {
        this.schedulers = activationTracker;
        this.period = j;
        this.unit = timeUnit;
    }

    @Override
    public final Object a(Object obj) {
        RunningStats accumulator = (RunningStats) obj;
        Preconditions6.i(accumulator, "accumulator");
        long j = this.period;
        return Observable2.g(j, j, this.unit, this.schedulers.reporter.scheduler()).q0(new TickMapper(accumulator));
    }
}
