/*
 * Shared predicate that passes events that are VideoShownState instances or equal to
 * NoopEvent.instance, and rejects all others.
 */
package app.lens;

public final class ValidResultFilter<T> implements Predicate {
	public static final ValidResultFilter instance = new ValidResultFilter();

	@Override
	public final boolean test(Object value) {
		Event event = (Event)value;
		Preconditions6.checkNotNull(event, "it");
		if (!(event instanceof VideoShownState) && !Preconditions6.equal(event, NoopEvent.instance)) {
			return false;
		} else {
			return true;
		}
	}
}
