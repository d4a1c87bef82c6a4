package app.lens;

public final class LongMapper2<T, R> implements Function {
    public final RunningStats source;

    public LongMapper2(RunningStats runningStats) {
        this.source = runningStats;
    }

    @Override
    public Object a(Object value) {
        Checks.checkNotNullParameter((Long) value, "");
        return this.source.snapshot();
    }
}
