package app.lens;

public final class DefaultSettings2 extends
        AbstractMessageBuilder2<PushNotificationEvent5, DefaultSettings2> {
    public DefaultSettings2() {
        super(PushNotificationEvent5.getDefaultInstance());
    }
}
