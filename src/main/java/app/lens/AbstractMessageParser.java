package app.lens;

public abstract class AbstractMessageParser<MessageType extends EventMarker> implements ProtoParser<MessageType> {
    static {
        ExtensionRegistry.getGlobalInstance();
    }
}
