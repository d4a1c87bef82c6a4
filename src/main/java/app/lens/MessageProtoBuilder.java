package app.lens;

/**
 * Builder of {@link MessageProto} messages.
 */
public final class MessageProtoBuilder extends AbstractMessageBuilder2<MessageProto, MessageProtoBuilder> {

    public MessageProtoBuilder() {
        // Every builder starts from the default instance.
        super(MessageProto.defaultInstance());
    }
}
