package app.lens;

public final class TimestampMapper2<T, R> implements Function {
    public final RunningStats delegate;

    @Override
    public Object apply(Object obj) {
        Long l = (Long) obj;
        Preconditions6.checkParameter(l, "");
        return this.delegate.snapshot();
    }

    public TimestampMapper2(RunningStats runningStats) {
        this.delegate = runningStats;
    }
}
