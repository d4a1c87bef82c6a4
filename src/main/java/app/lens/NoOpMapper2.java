package app.lens;

public final class NoOpMapper2<T, R> implements Function {

    public static final NoOpMapper2 INSTANCE = new NoOpMapper2();

    @Override
    public final Object apply(Object o) {
        Preconditions6.checkNotNullParameter((UnitValue) o, "");
        return UnitResult.INSTANCE;
    }
}
