package app.lens;

import java.util.concurrent.TimeUnit;

public final class PeriodicSampler2<T, R> implements Function {
    public final LensStatsCollector source;

    public final long period;

    public final TimeUnit unit;

    public PeriodicSampler2(LensStatsCollector source, long period, TimeUnit unit) {
        this.source = source;
        this.period = period;
        this.unit = unit;
    }

    @Override
    public Object apply(Object o) {
        RunningStats runningStats = (RunningStats) o;
        Preconditions6.checkNotNullParameter(runningStats, "accumulator");
        return Observable2.interval(this.period, this.period, this.unit,
                this.source.clock.scheduler()).map(new LongToValueMapper<>(runningStats));
    }
}
