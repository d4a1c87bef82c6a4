package app.lens;

public final class StickerPickerEventBuilder extends AbstractMessageBuilder2<StickerPickerEvent2, StickerPickerEventBuilder> {
    public StickerPickerEventBuilder() {
        super(StickerPickerEvent2.getDefaultInstance());
    }
}
