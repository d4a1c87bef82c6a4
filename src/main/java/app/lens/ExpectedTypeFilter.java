/*
 * Stateless condition, shared through INSTANCE, that passes only VisibleItemsChanged instances;
 * null and every other type fail.
 */
package app.lens;

public final class ExpectedTypeFilter<T> implements Condition<Object> {
	public static final ExpectedTypeFilter INSTANCE;

	static {
		INSTANCE = new ExpectedTypeFilter();
	}

	@Override
	public final boolean test(Object it) {
		boolean matches;
		matches = it instanceof VisibleItemsChanged;
		return matches;
	}
}
