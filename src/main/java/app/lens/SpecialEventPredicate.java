package app.lens;

public final class SpecialEventPredicate<T> implements ValuePredicate {
    public static final SpecialEventPredicate INSTANCE = new SpecialEventPredicate<>();

    @Override
    public boolean test(Object obj) {
        FilterState filterState = (FilterState) obj;
        Preconditions6.checkNotNull(filterState, "");
        return filterState instanceof FilterOnState || filterState instanceof TurnedOffState;
    }
}
