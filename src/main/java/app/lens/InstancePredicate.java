package app.lens;

/**
 * Predicate accepting only {@link UnlockClickedEvent} instances.
 */
public final class InstancePredicate<T> implements Predicate<Object> {

	public static final InstancePredicate INSTANCE = new InstancePredicate<>();

	@Override
	public final boolean test(Object obj) {
		final Object action = obj;

		Preconditions6.checkNotNullParameter(
				action,
				"");

		return action instanceof UnlockClickedEvent;
	}
}
