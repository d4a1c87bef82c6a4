package app.lens;

public final class AndCombiner<T1, T2, R> implements BiFunction2<T1, T2, R> {
    // True only when the first flag is off and the second is on.
    @Override
    public final R apply(T1 t1, T2 t2) {
        boolean second = (Boolean) t2;
        return (R) Boolean.valueOf(!((Boolean) t1).booleanValue() && second);
    }
}
