/*
 * For each ReadyTrigger, returns the provider's event bus events filtered by O to ReadyEvent and
 * passed through H with a ReadyEventHandler bound to this mapper.
 */
package app.lens;

public final class ReadyEventMapper<T, R> implements xn5 {

    public final ReadyEventProvider provider;


    public ReadyEventMapper(ReadyEventProvider provider) {
        this.provider = provider;
    }

    @Override
    public Object a(Object o) {
        ol5.i((ReadyTrigger) o, "it");
        // The cast requires the provider's eventBus to be a LensEventBus; any other type throws
        // ClassCastException.
        ty6 events = ((LensEventBus) provider.eventBus).getEvents().O(ReadyEvent.class);
        ol5.e(events, "ofType(R::class.java)");
        return events.H(new ReadyEventHandler<>(this));
    }

}
