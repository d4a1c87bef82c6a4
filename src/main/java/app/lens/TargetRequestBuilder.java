package app.lens;

public final class TargetRequestBuilder extends AbstractMessageBuilder2<BitmojiAppEvent2, TargetRequestBuilder> {
    public TargetRequestBuilder() {
        super(BitmojiAppEvent2.getDefaultInstance());
    }
}
