package app.lens;

public final class ArrayTypeFilter<T> implements Predicate<Object> {
    public static final ArrayTypeFilter INSTANCE = new ArrayTypeFilter<>();

    @Override // app.lens.Predicate
    public final boolean test(Object it) {
        Preconditions6.checkNotNull(it, "");
        return it instanceof UnlockClicked;
    }
}
