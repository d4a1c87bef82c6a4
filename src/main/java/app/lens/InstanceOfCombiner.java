package app.lens;

public final class InstanceOfCombiner<T1, T2, R> implements BiFunction2<T1, T2, R> {
    @Override
    public final R apply(T1 t1, T2 t2) {
        ((Boolean) t2).booleanValue();
        return (R) Boolean.valueOf(((AbstractStateBase) t1) instanceof CreateState);
    }
}
