package app.lens;

public final class MaxCombiner<T1, T2, R> implements BiFunction2 {
    public static final MaxCombiner INSTANCE = new MaxCombiner();

    @Override
    public Object apply(Object first, Object second) {
        Integer num = (Integer) first;
        Integer num2 = (Integer) second;
        Preconditions6.checkNotNullParameter(num, "");
        Preconditions6.checkNotNullParameter(num2, "");
        return Integer.valueOf(Math.max(num.intValue(), num2.intValue()));
    }
}
