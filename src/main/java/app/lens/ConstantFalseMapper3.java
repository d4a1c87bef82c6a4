package app.lens;

public final class ConstantFalseMapper3<T, R> implements Function {
    public static final ConstantFalseMapper3 INSTANCE = new ConstantFalseMapper3();

    @Override
    public Object apply(Object obj) {
        Preconditions6.checkParameterNotNull((Boolean) obj, "");
        return (Boolean) false;
    }
}
