package app.lens;

public final class ResponseBuilder extends ww1<BitmojiKitStickerEvent, ResponseBuilder> {

    public ResponseBuilder() {
        super(BitmojiKitStickerEvent.defaultInstance());
    }
}
