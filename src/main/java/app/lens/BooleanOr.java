package app.lens;

public final class BooleanOr<T1, T2, R> implements BiFunction2<T1, T2, R> {
    @Override
    public final R apply(T1 first, T2 second) {
        boolean secondValue = (Boolean) second;
        return (R) Boolean.valueOf(((Boolean) first).booleanValue() || secondValue);
    }
}
