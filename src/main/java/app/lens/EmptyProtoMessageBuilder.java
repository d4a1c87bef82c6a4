package app.lens;

public final class EmptyProtoMessageBuilder extends AbstractMessageBuilder2<EmptyProtoMessage, EmptyProtoMessageBuilder> {
    public EmptyProtoMessageBuilder() {
        super(EmptyProtoMessage.getDefaultInstance());
    }
}
