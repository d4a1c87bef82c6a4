package app.lens;

public final class PushNotificationAdapter extends AbstractMessageBuilder2<PushNotificationMessage, PushNotificationAdapter> {
    public PushNotificationAdapter() {
        super(PushNotificationMessage.defaultInstance());
    }
}
