package app.lens;

public final class DelegatingFunction2<T, R> implements Function<T, R> {
    public final ParamFunction delegate;

    public DelegatingFunction2(ParamFunction delegate) {
        this.delegate = delegate;
    }

    @Override
    public final R apply(T t) {
        return (R) this.delegate.invoke(t);
    }
}
