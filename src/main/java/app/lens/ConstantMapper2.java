package app.lens;

public final class ConstantMapper2<T, R> implements Function {
    public static final ConstantMapper2 INSTANCE = new ConstantMapper2();

    @Override
    public Object apply(Object obj) {
        Preconditions6.checkParameterNotNull(obj, "");
        return NoLensState.INSTANCE;
    }
}
