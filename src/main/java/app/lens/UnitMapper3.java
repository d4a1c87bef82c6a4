package app.lens;

public final class UnitMapper3<T, R> implements Function {
    public static final UnitMapper3 INSTANCE = new UnitMapper3();

    @Override
    public Object apply(Object obj) {
        Preconditions6.checkNotNullParameter((SourceEvent) obj, "");
        return FallbackPolicy.INSTANCE;
    }
}
