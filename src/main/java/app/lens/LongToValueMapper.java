package app.lens;

public final class LongToValueMapper<T, R> implements Mapper2 {
    public final RunningStats source;

    public LongToValueMapper(RunningStats runningStats) {
        this.source = runningStats;
    }

    @Override
    public Object apply(Object obj) {
        Preconditions6.checkParameterNotNull((Long) obj, "");
        return this.source.current();
    }
}
