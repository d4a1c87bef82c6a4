package app.lens;

public final class BitmojiAppEventBuilder extends AbstractMessageBuilder2<BitmojiAppEvent8, BitmojiAppEventBuilder> {
    public BitmojiAppEventBuilder() {
        super(BitmojiAppEvent8.getDefaultInstance());
    }
}
