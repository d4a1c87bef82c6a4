package app.lens;

public final class BitmojiAppEvent3Builder extends MessageBuilder<BitmojiAppEvent3, BitmojiAppEvent3Builder> {
    public BitmojiAppEvent3Builder() {
        super(BitmojiAppEvent3.getDefaultInstance());
    }
}
