package app.lens;

public final class VoidMapper<T, R> implements Function {
    public static final VoidMapper INSTANCE = new VoidMapper<>();

    @Override 
    public final Object apply(Object it) {
        Preconditions6.checkNotNull((ResourceProviderBase) it, "");
        return NoOpState4.INSTANCE;
    }
}
