package app.lens;

public abstract class ProtoMessage<MessageType extends ProtoMessage<MessageType, BuilderType>, BuilderType> extends GeneratedMessageLite<MessageType, BuilderType> {
}
