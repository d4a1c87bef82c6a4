package app.lens;

public final class FirstMessageBuilder extends AbstractMessageBuilder2<BitmojiAppEvent25, FirstMessageBuilder> {
    public FirstMessageBuilder() {
        super(BitmojiAppEvent25.getDefaultInstance());
    }
}
