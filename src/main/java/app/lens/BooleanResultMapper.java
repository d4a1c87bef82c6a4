package app.lens;

public final class BooleanResultMapper<T, R> implements Mapper2 {
    public static final BooleanResultMapper INSTANCE = new BooleanResultMapper<>();

    @Override
    public Object apply(Object obj) {
        Boolean value = (Boolean) obj;
        Preconditions6.checkNotNullParameter(value, "");
        return value.booleanValue() ? EmptyBehavior.EMPTY : NoOpAction.INSTANCE;
    }
}
