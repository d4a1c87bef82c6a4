package app.lens;

public final class SessionConfigBuilder extends AbstractMessageBuilder2<ProtoMessage84, SessionConfigBuilder> {
    public SessionConfigBuilder() {
        super(ProtoMessage84.newDefaultInstance());
    }
}
