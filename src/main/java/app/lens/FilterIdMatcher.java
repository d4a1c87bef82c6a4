package app.lens;

/**
 * {@link Predicate} implementation which matches states whose lens ID equals the given one.
 */
public final class FilterIdMatcher<T> implements Predicate<TurnedOffState> {
    public final LensId filterId;

    public FilterIdMatcher(LensId filterId) {
        this.filterId = filterId;
    }

    @Override
    public boolean test(TurnedOffState state) {
        // A null state fails here, before the ids are compared.
        Preconditions6.checkNotNullParameter(state, "it");
        return Preconditions6.areEqual(state.state, filterId);
    }
}
