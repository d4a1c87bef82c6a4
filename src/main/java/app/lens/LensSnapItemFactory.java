/*
 * Message builder for ClientInfo, started from that type's default instance.
 */
package app.lens;

public final class LensSnapItemFactory extends AbstractMessageBuilder2<ClientInfo, LensSnapItemFactory> {
    public LensSnapItemFactory() {
        super(ClientInfo.getDefaultInstance());
    }
}
