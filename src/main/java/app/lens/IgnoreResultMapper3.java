package app.lens;

public final class IgnoreResultMapper3<T, R> implements Function {
    public static final IgnoreResultMapper3 INSTANCE = new IgnoreResultMapper3<>();

    @Override
    public Object apply(Object value) {
        Preconditions6.checkNotNullParameter((NoneState11) value, "");
        return UnitValue.INSTANCE;
    }
}
