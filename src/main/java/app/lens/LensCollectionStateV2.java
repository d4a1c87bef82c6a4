/*
 * Message builder for KitEventMessage that starts from that message type's default instance.
 */
package app.lens;

public final class LensCollectionStateV2 extends AbstractMessageBuilder2<KitEventMessage, LensCollectionStateV2> {
    public LensCollectionStateV2() {
        super(KitEventMessage.getDefaultInstance());
    }
}
