package app.lens;

public final class ItBuilder extends
        AbstractMessageBuilder2<BitmojiAppEventMessage5, ItBuilder> {
    public ItBuilder() {
        super(BitmojiAppEventMessage5.getDefaultInstance());
    }
}
