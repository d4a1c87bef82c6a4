package app.lens;

public final class FlowBuilder extends AbstractMessageBuilder2<PushNotificationMessage2, FlowBuilder> {
    public FlowBuilder() {
        super(PushNotificationMessage2.getDefaultInstance());
    }
}
