package app.lens;

public final class DurationMapper<T, R> implements Function {
    public final RunningStats counter;

    @Override
    public Object a(Object o) {
        Long l = (Long) o;
        Preconditions6.checkNotNull(l, "");
        return counter.d();
    }

    public DurationMapper(RunningStats stats) {
        this.counter = stats;
    }
}
