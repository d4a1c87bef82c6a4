package app.lens;

public final class TickMapper<T, R> implements Function {
    public final RunningStats source;

    @Override
    public Object apply(Object value) {
        Preconditions6.checkNotNullParameter((Long) value, "");
        return this.source.current();
    }

    public TickMapper(RunningStats source) {
        this.source = source;
    }
}
