package app.lens;

public final class IgnoreResultMapper2<T, R> implements Function {
    public static final IgnoreResultMapper2 INSTANCE = new IgnoreResultMapper2();

    @Override
    public Object a(Object o) {
        UnitValue value = (UnitValue) o;
        Preconditions6.checkNotNull(value, "");
        return EmptyFallback.INSTANCE;
    }
}
