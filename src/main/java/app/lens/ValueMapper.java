package app.lens;

public final class ValueMapper<T, R> implements Function {
    public final RunningStats stats;

    public ValueMapper(RunningStats runningStats) {
        this.stats = runningStats;
    }

    @Override
    public Object apply(Object timestamp) {
        NullChecks.checkNotNull((Long) timestamp, "");
        return this.stats.snapshot();
    }
}
