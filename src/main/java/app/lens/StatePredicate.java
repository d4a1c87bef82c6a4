package app.lens;

public final class StatePredicate<T> implements ItemFilter {
    public static final StatePredicate INSTANCE = new StatePredicate<>();

    @Override
    public boolean test(Object obj) {
        FilterStateBase filterState = (FilterStateBase) obj;

        Preconditions6.checkParameterNotNull(filterState, "");
        return (filterState instanceof FilterOnState) || Preconditions6.areEqual(filterState, EmptyDestination.INSTANCE);
    }
}
