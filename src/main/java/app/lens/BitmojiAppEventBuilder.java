package app.lens;

public final class BitmojiAppEventBuilder extends AbstractMessageBuilder2<BitmojiAppEvent7, BitmojiAppEventBuilder> {
    public BitmojiAppEventBuilder() {
        super(BitmojiAppEvent7.getDefaultInstance());
    }
}
