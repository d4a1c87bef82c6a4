package app.lens;

public final class DurationMapper4<T, R> implements Function {
    public final RunningStats stats;

    @Override
    public Object apply(Object t) {
        Preconditions6.checkNotNull((Long) t, "");
        return this.stats.current();
    }

    public DurationMapper4(RunningStats stats) {
        this.stats = stats;
    }
}
