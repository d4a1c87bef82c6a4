package app.lens;

public final class ClassFilter<T> implements ValuePredicate<Object> {
    public static final ClassFilter INSTANCE = new ClassFilter<>();

    @Override
    public final boolean test(Object obj) {
        Preconditions6.checkNotNull(obj, "");
        return obj instanceof AbstractAssetHolder;
    }
}
