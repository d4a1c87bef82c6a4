/*
 * Stateless predicate, used through a single shared instance, that accepts only events that are
 * CompositeEvent instances.
 */
package app.lens;

public final class EventTypeFilter2<T> implements Predicate<Object> {

    public static final EventTypeFilter2 instance = new EventTypeFilter2<>();

    @Override
    public final boolean test(Object camerakitEvent) {

        Preconditions6.checkNotNull(camerakitEvent, "it");
        return camerakitEvent instanceof CompositeEvent;
    }
}
