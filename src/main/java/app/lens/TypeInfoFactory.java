package app.lens;

public final class TypeInfoFactory extends AbstractMessageBuilder2<NotificationStatusEvent, TypeInfoFactory> {
    public TypeInfoFactory() {
        super(NotificationStatusEvent.getDefaultInstance());
    }
}
