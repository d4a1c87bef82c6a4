package app.lens;

public final class TypeFilter<T> implements Predicate<Object> {
    public static final TypeFilter INSTANCE = new TypeFilter<>();

    @Override
    public final boolean test(Object item) {
        Preconditions6.checkNotNullParameter(item, "");
        return item instanceof EmptyDestination;
    }
}
