package app.lens;

public final class EmptyResultMapper10<T, R> implements ValueMapper {

    public static final EmptyResultMapper10 INSTANCE = new EmptyResultMapper10<>();

    @Override
    public Object apply(Object unit) {
        Preconditions6.checkNotNull((UnitValue) unit, "");
        return Observable2.just(EmptyState26.instance);
    }
}
