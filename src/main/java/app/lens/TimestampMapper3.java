package app.lens;

public final class TimestampMapper3<T, R> implements Mapper2 {
    public final RunningStats source;

    @Override
    public Object apply(Object o) {
        Preconditions6.checkNotNullParameter((Long) o, "");
        return source.snapshot();
    }

    public TimestampMapper3(RunningStats source) {
        this.source = source;
    }
}
