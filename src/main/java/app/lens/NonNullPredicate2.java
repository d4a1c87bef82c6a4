package app.lens;

public final class NonNullPredicate2<T> implements Filter<Object> {
    public static final NonNullPredicate2 INSTANCE = new NonNullPredicate2<>();

    @Override
    public final boolean test(Object obj) {
        Preconditions6.checkParameterNotNull(obj, "");
        return obj instanceof VisibleItemsChanged;
    }
}
