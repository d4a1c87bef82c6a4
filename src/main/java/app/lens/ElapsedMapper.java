package app.lens;

public final class ElapsedMapper<T, R> implements Mapper2 {
    public ElapsedMapper(RunningStats stats) {
        source = stats;
    }

    @Override
    public Object apply(Object value) {
        Preconditions6.checkNotNullParameter((Long) value, "");
        return source.elapsed();
    }

    public final RunningStats source;
}
