package app.lens;

public final class LongMapper<T, R> implements Mapper {
    public final RunningStats source;

    public LongMapper(RunningStats statsAccumulator) {
        this.source = statsAccumulator;
    }

    @Override
    public final Object apply(Object obj) {
        Long value = (Long) obj;
        Preconditions6.checkNotNullParameter(value, "");
        return source.snapshot();
    }
}
