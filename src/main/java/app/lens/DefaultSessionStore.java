package app.lens;

public final class DefaultSessionStore extends AbstractMessageBuilder2<BitmojiAppEventMessage7, DefaultSessionStore> {
    public DefaultSessionStore() {
        super(BitmojiAppEventMessage7.getDefaultInstance());
    }
}
