/*
 * Builder for StickerSearchEvent messages, started from that message's default instance.
 */
package app.lens;

public final class StickerSearchEventBuilder extends AbstractMessageBuilder<StickerSearchEvent, StickerSearchEventBuilder> {
    public StickerSearchEventBuilder() {
        super(StickerSearchEvent.getDefaultInstance());
    }
}
