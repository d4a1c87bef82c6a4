package app.lens;

public final class LazyValueMapper<T, R> implements MapFunction {
    public final LensSessionProvider lazyValue;

    public LazyValueMapper(LensSessionProvider lazyValue) {
        this.lazyValue = lazyValue;
    }


    @Override
    public Object apply(Object o) {
        NullChecks.requireParameter((Boolean) o, "");
        return (EventStream) lazyValue.streamLazy.getValue();
    }
}
