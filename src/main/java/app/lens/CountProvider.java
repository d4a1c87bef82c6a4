package app.lens;

public final class CountProvider<T, R> implements Function {
    public final RunningStats source;

    @Override
    public Object apply(final Object it) {
        Preconditions6.checkNotNull((Long) it, "");
        return source.current();
    }

    public CountProvider(final RunningStats source) {
        this.source = source;
    }
}
