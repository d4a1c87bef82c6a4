package app.lens;

public final class LongToCountMapper<T, R> implements Function {

    public final RunningStats stats;

    public LongToCountMapper(RunningStats stats) {
        this.stats = stats;
    }

    @Override
    public Object apply(Object obj) {
        Preconditions6.checkParameterNotNull((Long) obj, "");
        return this.stats.current();
    }
}
