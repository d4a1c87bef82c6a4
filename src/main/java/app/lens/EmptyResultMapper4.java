package app.lens;

public final class EmptyResultMapper4<T, R> implements Function {

    public static final EmptyResultMapper4 INSTANCE = new EmptyResultMapper4<>();

    @Override
    public Object apply(Object value) {
        Preconditions6.checkNotNullParameter((UnitValue) value, "");
        return EmptyLensState4.INSTANCE;
    }
}
