package app.lens;

public final class LongToResultMapper<T, R> implements Function {
    public final RunningStats source;

    @Override
    public Object apply(Object value) {
        Preconditions6.checkNotNullParameter((Long) value, "");
        return this.source.snapshot();
    }

    public LongToResultMapper(RunningStats source) {
        this.source = source;
    }
}
