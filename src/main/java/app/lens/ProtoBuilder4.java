package app.lens;

public final class ProtoBuilder4 extends AbstractMessageBuilder2<PushNotificationEventMessage, ProtoBuilder4> {
    public ProtoBuilder4() {
        super(PushNotificationEventMessage.getDefaultInstance());
    }
}
