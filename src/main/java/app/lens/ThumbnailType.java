package app.lens;

public final class ThumbnailType extends AbstractMessageBuilder2<BitmojiStickerSearchEvent, ThumbnailType> {
    public ThumbnailType() {
        super(BitmojiStickerSearchEvent.getDefaultInstance());
    }
}
