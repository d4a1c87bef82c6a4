package app.lens;

public final class Function3Mapper<T1, T2, T3, R> implements Mapper2<Object[], R> {
    public final TriFunction<T1, T2, T3, R> function;

    @Override
    public R apply(Object[] objArr) {
        if (objArr.length == 3) {
            return this.function.apply((T1) objArr[0], (T2) objArr[1], (T3) objArr[2]);
        }
        throw new IllegalArgumentException("Array of size 3 expected but got " + objArr.length);
    }

    public Function3Mapper(TriFunction<T1, T2, T3, R> function) {
        this.function = function;
    }
}
