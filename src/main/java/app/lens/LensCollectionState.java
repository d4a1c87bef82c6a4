/*
 * Message builder for LensCollectionMessage that starts from that message type's default instance.
 */
package app.lens;

public final class LensCollectionState extends AbstractMessageBuilder2<LensCollectionMessage, LensCollectionState> {
    public LensCollectionState() {
        super(LensCollectionMessage.getDefaultInstance());
    }
}
