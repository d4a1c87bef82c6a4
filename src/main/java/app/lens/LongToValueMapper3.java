package app.lens;

public final class LongToValueMapper3<T, R> implements Function {
    public final RunningStats source;

    public LongToValueMapper3(RunningStats beginAction) {
        this.source = beginAction;
    }

    @Override
    public Object apply(Object t1) {
        Preconditions6.checkNotNullParameter((Long) t1, "");
        return this.source.value();
    }
}
