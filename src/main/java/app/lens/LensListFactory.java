package app.lens;

public final class LensListFactory
    extends AbstractMessageBuilder2<BitmojiKitEvent, LensListFactory> {
    public LensListFactory() {
        super(BitmojiKitEvent.getDefaultInstance());
    }
}
