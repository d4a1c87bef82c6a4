package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;
import com.belrorix.camerakit.internal.UninitializedMessageException;

public abstract class AbstractMessageBuilder2<MessageType extends GeneratedMessageLite<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder2<MessageType, BuilderType>>
        extends pw3<MessageType, BuilderType> {
    public final MessageType defaultInstance;
    public MessageType message;
    public boolean built;

    public AbstractMessageBuilder2(MessageType defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.message = (MessageType) defaultInstance.f(MethodToInvoke.NEW_MUTABLE_INSTANCE);
        this.built = false;
    }

    public MessageType buildPartial() {
        if (this.built) {
            return this.message;
        }
        MessageType current = this.message;
        Protobuf.c.a(current.getClass()).c(current);
        this.built = true;
        return this.message;
    }

    public final MessageType build() {
        MessageType result = buildPartial();
        if (GeneratedMessageLite.m(result, true)) {
            return result;
        }
        throw new UninitializedMessageException(result);
    }

    public BuilderType mergeFrom(MessageType message) {
        ensureMutable();
        mergeFields(this.message, message);
        return (BuilderType) this;
    }

    @Override
    public Object clone() {
        AbstractMessageBuilder2 builder = (AbstractMessageBuilder2) this.defaultInstance.f(MethodToInvoke.NEW_BUILDER);
        builder.mergeFrom(buildPartial());
        return builder;
    }

    // Copies the built message into a fresh mutable instance before further changes.
    public final void ensureMutable() {
        if (this.built) {
            MessageType newMessage = (MessageType) this.message.f(MethodToInvoke.NEW_MUTABLE_INSTANCE);
            mergeFields(newMessage, this.message);
            this.message = newMessage;
            this.built = false;
        }
    }

    public final void mergeFields(MessageType target, MessageType other) {
        Protobuf.c.a(target.getClass()).a(target, other);
    }
}
