package app.lens;

public final class BiFunctionAdapter<T1, T2, R> implements BiFunction2<T1, T2, R> {
    public final BiFunction function;

    public BiFunctionAdapter(BiFunction biFunction) {
        this.function = biFunction;
    }

    @Override
    public final R apply(T1 t1, T2 t2) {
        return (R) this.function.apply(t1, t2);
    }
}
