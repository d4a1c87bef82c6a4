package app.lens;

public final class BooleanNegator4<T, R> implements Function {
    public static final BooleanNegator4 INSTANCE = new BooleanNegator4();

    @Override
    public Object apply(Object obj) {
        Boolean bool2 = (Boolean) obj;
        Preconditions6.checkParameterNotNull(bool2, "");
        return (Boolean) (bool2.booleanValue() ^ true);
    }
}
