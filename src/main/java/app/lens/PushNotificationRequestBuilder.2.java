package app.lens;

public final class PushNotificationRequestBuilder extends AbstractMessageBuilder2<PushNotificationMessage5, PushNotificationRequestBuilder> {
    public PushNotificationRequestBuilder() {
        super(PushNotificationMessage5.getDefaultInstance());
    }
}
