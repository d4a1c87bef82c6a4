package app.lens;

public final class ConstantMapper12<T, R> implements Function {

    public final RunningStats source;

    public ConstantMapper12(RunningStats source) {
        this.source = source;
    }

    @Override
    public Object apply(Object index) {
        Preconditions6.checkNotNullParameter((Long) index, "");

        return source.getMin();
    }
}
