package app.lens;

/**
 * Builder for KitEventMessage, seeded with that message's default instance.
 */
public final class SessionBuilder3 extends AbstractMessageBuilder2<KitEventMessage, SessionBuilder3> {
    public SessionBuilder3() {
        super(KitEventMessage.getDefaultInstance());
    }
}
