package app.lens;

public final class InvertBoolean<T, R> implements xn5 {
    public static final InvertBoolean INSTANCE;

    static {
        InvertBoolean booleanInverter = new InvertBoolean();
        INSTANCE = booleanInverter;
    }

    @Override
    public Object a(Object obj) {
        Boolean wasShown = (Boolean) obj;
        Preconditions6.checkParameterNotNull(wasShown, "wasShown");
        return Boolean.valueOf(!wasShown.booleanValue());
    }
}
