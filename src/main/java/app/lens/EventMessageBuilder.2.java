/*
 * Builder for EventMessage values, started from that message's default instance.
 */
package app.lens;

public final class EventMessageBuilder extends AbstractMessageBuilder<EventMessage, EventMessageBuilder> {
    public EventMessageBuilder() {
        super(EventMessage.getDefaultInstance());
    }
}
