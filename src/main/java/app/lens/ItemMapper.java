/*
 * Stateless mapper that turns a triggered event into a lens reference built from the event's
 * collection id and lens id.
 */
package app.lens;

public final class ItemMapper<T, R> implements Mapper2 {
    public static final ItemMapper INSTANCE = new ItemMapper<>();

    @Override
    public Object apply(Object item) {
        TriggeredEvent event = (TriggeredEvent) item;
        Preconditions6.checkNotNullParameter(event, "it");
        return new WithLensById(event.collectionId, event.lensId);
    }
}
