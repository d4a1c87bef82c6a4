package app.lens;

public abstract class Defaults5 {
    public static final DefaultValueProvider SECOND_INSTANCE = new DefaultValueProvider();
    public static final StateHolder FIRST_INSTANCE = new StateHolder();
}
