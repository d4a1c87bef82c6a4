package app.lens;

public final class LensConfigBuilder extends AbstractMessageBuilder2<PushNotificationMessage3, LensConfigBuilder> {
    public LensConfigBuilder() {
        super(PushNotificationMessage3.defaultInstance());
    }
}
