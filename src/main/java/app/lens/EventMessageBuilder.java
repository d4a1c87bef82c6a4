package app.lens;

public final class EventMessageBuilder extends AbstractMessageBuilder2<EventMessage, EventMessageBuilder> {

    public EventMessageBuilder() {
        super(EventMessage.getDefaultInstance());
    }
}
