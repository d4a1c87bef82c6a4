package app.lens;

public final class EventBaseBuilder extends AbstractMessageBuilder2<BitmojiKitEventMessage, EventBaseBuilder> {
    public EventBaseBuilder() {
        super(BitmojiKitEventMessage.getDefaultInstance());
    }
}
