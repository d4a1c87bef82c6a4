package app.lens;

public final class IsKnownEventFilter<T> implements FilterPredicate {

	public static final IsKnownEventFilter INSTANCE = new IsKnownEventFilter();

	@Override
	public final boolean test(Object obj) {
		BaseSavedState state = (BaseSavedState) obj;
		Preconditions6.checkNotNull(state, "");

		return state instanceof FilterOnState || state instanceof TurnedOffState;
	}

}
