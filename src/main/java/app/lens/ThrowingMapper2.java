package app.lens;

public final class ThrowingMapper2<T, R> implements Function {
    public static final ThrowingMapper2 INSTANCE = new ThrowingMapper2<>();

    @Override
    public Object apply(Object obj) {
        AbstractSharedBase abstractSharedBase = (AbstractSharedBase) obj;
        Preconditions6.checkParameterNotNull(abstractSharedBase, "");
        throw null;
    }
}
