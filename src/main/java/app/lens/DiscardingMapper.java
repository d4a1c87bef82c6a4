package app.lens;

public final class DiscardingMapper<T, R> implements Mapper2 {
    public static final DiscardingMapper INSTANCE = new DiscardingMapper<>();

    @Override
    public final Object apply(Object obj) {
        Preconditions6.checkParameterIsNotNull((UnitValue) obj, "");
        return EmptyState8.INSTANCE;
    }
}
