package app.lens;

public final class ThirdMessageBuilder extends AbstractMessageBuilder2<StickerShareEvent2, ThirdMessageBuilder> {
    public ThirdMessageBuilder() {
        super(StickerShareEvent2.getDefaultInstance());
    }
}
