package app.lens;

public final class PushEventBuilder extends AbstractMessageBuilder2<PushNotificationEvent, PushEventBuilder> {
    public PushEventBuilder() {
        super(PushNotificationEvent.defaultInstance());
    }
}
