/*
 * Maps a running-stats accumulator to a periodic stream. It calls interval with the same period
 * for both timing arguments, on the stats provider's scheduler. Each tick is then mapped through a
 * CountProvider bound to that accumulator.
 */
package app.lens;

import java.util.concurrent.TimeUnit;

public final class SampleWithAccumulator<T, R> implements Mapper2 {

    public final long period;

    public final LensCoreStatsProvider statsProvider;

    public final TimeUnit timeUnit;

    @Override
    public Object apply(Object obj) {
        RunningStats accumulator = (RunningStats) obj;
        Preconditions6.checkNotNull(accumulator, "accumulator");
        long j = this.period;
        // The scheduler is taken from its supplier again each time apply runs, so every
        // accumulator gets its own interval stream.
        return Observable2.interval(j, j, this.timeUnit, this.statsProvider.schedulerSupplier.get()).map(new CountProvider<>(accumulator));
    }

    public SampleWithAccumulator(LensCoreStatsProvider statsProvider, long j, TimeUnit timeUnit) {
        this.statsProvider = statsProvider;
        this.period = j;
        this.timeUnit = timeUnit;
    }
}
