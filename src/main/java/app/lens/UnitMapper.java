package app.lens;

public final class UnitMapper<T, R> implements Function {

    public static final UnitMapper INSTANCE = new UnitMapper<>();

    @Override
    public Object apply(Object obj) {
        Preconditions6.checkNotNull((Signal) obj, "");
        return IdleState8.INSTANCE;
    }
}
