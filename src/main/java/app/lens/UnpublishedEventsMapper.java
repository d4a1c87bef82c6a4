/*
 * Maps an iterable of unpublished events to the event store's combineLatest over those events,
 * after rejecting a null input.
 */
package app.lens;

public final class UnpublishedEventsMapper<T, R> implements Function {
    public final IterableCombiner eventStore;

    @Override
    public Object apply(Object o) {

        Iterable<?> unpublishedEvents = (Iterable<?>) o;
        Preconditions6.checkNotNullParameter(unpublishedEvents, "unpublishedEvents");
        return eventStore.combineLatest(unpublishedEvents);
    }

    public UnpublishedEventsMapper(IterableCombiner eventStore) {
        this.eventStore = eventStore;
    }
}
