package app.lens;

public final class RequiredTypeFilter<T> implements Predicate {
    public static final RequiredTypeFilter INSTANCE = new RequiredTypeFilter<>();

    @Override
    public final boolean b(Object obj) {
        Preconditions6.i((BaseSavedState) obj, "");
        return (obj instanceof EmptyDestination) || (obj instanceof TurnedOffState);
    }
}
