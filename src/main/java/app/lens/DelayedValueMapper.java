package app.lens;

public final class DelayedValueMapper<T, R> implements xn5 {
    public final RunningStats source;

    public DelayedValueMapper(RunningStats runningStats) {
        this.source = runningStats;
    }

    @Override
    public final Object a(Object obj) {
        Preconditions6.i((Long) obj, "");
        return this.source.snapshot();
    }
}
