package app.lens;

public final class BitmojiAppEventBuilder extends AbstractMessageBuilder2<BitmojiAppEvent13, BitmojiAppEventBuilder> {
    public BitmojiAppEventBuilder() {
        super(BitmojiAppEvent13.getDefaultInstance());
    }
}
