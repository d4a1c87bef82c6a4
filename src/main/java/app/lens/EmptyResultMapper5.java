package app.lens;

public final class EmptyResultMapper5<T, R> implements Mapper2 {
    public static final EmptyResultMapper5<?, ?> INSTANCE = new EmptyResultMapper5<>();

    @Override
    public Object apply(Object u) {
        UnitValue it = (UnitValue) u;
        Preconditions6.checkNotNullParameter(it, "");
        return EmptyResult.INSTANCE;
    }
}
