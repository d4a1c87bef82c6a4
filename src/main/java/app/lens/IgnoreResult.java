package app.lens;

public final class IgnoreResult<T, R> implements Mapper2 {
    public static final IgnoreResult INSTANCE = new IgnoreResult<>();

    @Override
    public Object apply(Object o) {
        Intrinsics.i((UnitValue) o, "");
        return EmptyAction.INSTANCE;
    }
}
