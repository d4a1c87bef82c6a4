package app.lens;

public final class InitiatedEventFilter<T> implements Predicate<Object> {
	/**
	 * Stateless, so a single shared instance serves every caller.
	 */
	public static final InitiatedEventFilter INSTANCE = new InitiatedEventFilter<>();

	@Override
	public final boolean test(final Object it) {
		Preconditions6.checkNotNullParameter(it, "it");
		return it instanceof InitiatedEvent;
	}
}
