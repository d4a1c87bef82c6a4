package app.lens;

public final class BitmojiKitEventBuilder extends AbstractMessageBuilder2<BitmojiKitEvent3, BitmojiKitEventBuilder> {
    public BitmojiKitEventBuilder() {
        super(BitmojiKitEvent3.getDefaultInstance());
    }
}
