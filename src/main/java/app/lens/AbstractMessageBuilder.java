package app.lens;

public abstract class AbstractMessageBuilder<MessageType extends MessageLite<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements Cloneable {
}
