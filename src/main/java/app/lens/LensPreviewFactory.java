package app.lens;

public final class LensPreviewFactory
    extends AbstractMessageBuilder2<BitmojiEventMessage, LensPreviewFactory> {
    public LensPreviewFactory() {
        super(BitmojiEventMessage.getDefaultInstance());
    }
}
