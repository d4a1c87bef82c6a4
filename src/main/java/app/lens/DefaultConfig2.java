package app.lens;

public final class DefaultConfig2 extends AbstractMessageBuilder2<BitmojiKitEvent2, DefaultConfig2> {
    public DefaultConfig2() {
        super(BitmojiKitEvent2.getDefaultInstance());
    }
}
