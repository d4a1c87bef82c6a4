/*
 * Builder for lens session messages, starting from the message's default instance.
 */
package app.lens;

public final class DefaultLensSession extends AbstractMessageBuilder2<LensSessionMessage, DefaultLensSession> {

    public DefaultLensSession() {
        super(LensSessionMessage.getDefaultInstance());
    }
}
