package app.lens;

import java.util.concurrent.TimeUnit;

public final class TimerEmitter<T, R> implements Function {
    public final MetadataStatistics statistics;
    public final long period;
    public final TimeUnit unit;

    public TimerEmitter(MetadataStatistics metadataStatistics, long period, TimeUnit unit) {
        this.statistics = metadataStatistics;
        this.period = period;
        this.unit = unit;
    }

    @Override
    public Object a(Object o) {
        RunningStats stats = (RunningStats) o;
        Preconditions6.i(stats, "accumulator");
        long period = this.period;
        return Observable2.g(period, period, this.unit, statistics.schedulers.a()).q0(new LongToValueMapper2<>(stats));
    }
}
