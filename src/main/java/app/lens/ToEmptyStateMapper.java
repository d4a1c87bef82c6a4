package app.lens;

public final class ToEmptyStateMapper<T, R> implements ValueMapper {
    public static final ToEmptyStateMapper INSTANCE = new ToEmptyStateMapper<>();

    @Override
    public Object apply(Object obj) {
        Preconditions6.checkNotNullParameter((StateEvent) obj, "");
        return EmptyState4.INSTANCE;
    }
}
