/*
 * Descriptor whose base builder is seeded with the default BitmojiAppEvent instance and typed to
 * itself.
 */
package app.lens;

public final class BitmojiAppEventDescriptor extends AbstractMessageBuilder2<BitmojiAppEvent, BitmojiAppEventDescriptor> {
    public BitmojiAppEventDescriptor() {
        super(BitmojiAppEvent.getDefaultInstance());
    }
}
