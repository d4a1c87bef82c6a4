package app.lens;

public final class BooleanNegator<T, R> implements MapFunction {
    public static final BooleanNegator INSTANCE = new BooleanNegator<>();

    @Override
    public Object apply(Object o) {
        Boolean isVisible = (Boolean) o;
        NullChecks.requireParameter(isVisible, "");

        return !isVisible;
    }
}
