package app.lens;

public final class IdToKeyMapper<T, R> implements Function {
    public static final IdToKeyMapper INSTANCE = new IdToKeyMapper<>();
    @Override
    public final Object apply(Object o) {
        LensCore id = (LensCore) o;
        Preconditions6.checkNotNullParameter(id, "");
        return id.identifier().key();
    }
}
