package app.lens;

public final class LongToValueMapper2<T, R> implements Mapper2 {
    public final RunningStats source;

    @Override // app.lens.Mapper2
    public Object apply(Object obj) {
        Preconditions6.checkNotNullParameter((Long) obj, "");
        return this.source.getValue();
    }

    public LongToValueMapper2(RunningStats runningStats) {
        this.source = runningStats;
    }
}
