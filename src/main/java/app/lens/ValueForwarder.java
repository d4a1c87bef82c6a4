package app.lens;

public final class ValueForwarder<T, R> implements xn5 {
    public final RunningStats source;


    @Override
    public Object a(Object obj) {
        Preconditions6.checkParameterNotNull((Long) obj, "");
        return this.source.snapshot();
    }

    public ValueForwarder(RunningStats mviStatsEventListener) {
        this.source = mviStatsEventListener;

    }
}
