package app.lens;

public final class DefaultPhotoConfig extends AbstractMessageBuilder2<StickerPickerEvent, DefaultPhotoConfig> {
    public DefaultPhotoConfig() {
        super(StickerPickerEvent.getDefaultInstance());
    }
}
