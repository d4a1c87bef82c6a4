package app.lens;

public final class ArrayFunction2<T1, T2, R> implements Function<Object[], R> {
    public final BiFunction2<? super T1, ? super T2, ? extends R> function;

    @Override
    public R apply(Object[] objArr) {
        Object[] tArr = objArr;
        if (tArr.length == 2) {
            return this.function.combine((T1) tArr[0], (T2) tArr[1]);
        }
        throw new IllegalArgumentException("Array of size 2 expected but got " + tArr.length);
    }

    public ArrayFunction2(BiFunction2<? super T1, ? super T2, ? extends R> biFunction) {
        this.function = biFunction;
    }
}
