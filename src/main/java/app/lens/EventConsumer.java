/*
 * Consumer that reacts only to SelectLens events by pushing a LensSelectedAction with the raw lens
 * id into the host's actions.
 */
package app.lens;

public final class EventConsumer<T> implements ValueConsumer2 {

    public final EventHost host;

    public void accept(Object o) {
        BaseEvent event = (BaseEvent) o;
        if (event instanceof SelectLens) {
            host.actions.accept(new LensSelectedAction(((SelectLens) event).lensId.id));
        }

    }

    public EventConsumer(EventHost host) {
        this.host = host;
    }
}
