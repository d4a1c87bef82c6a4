/*
 * Shared predicate that passes only events that are VideoRecording instances.
 */
package app.lens;

public final class TypeFilter2<T> implements Predicate {
	public static final TypeFilter2 instance = new TypeFilter2();

	@Override
	public final boolean test(Object value) {
		LensEvent event = (LensEvent)value;
		Preconditions6.checkNotNull(event, "it");
		return event instanceof VideoRecording;
	}
}
