package app.lens;

public final class ConstantMapper5<T, R> implements ValueMapper {
    public static final ConstantMapper5 INSTANCE = new ConstantMapper5<>();

    @Override
    public Object apply(Object obj) {
        UnitValue unitValue = (UnitValue) obj;

        Preconditions6.checkParameterNotNull(unitValue, "");
        return LoadingState8.instance;
    }
}
