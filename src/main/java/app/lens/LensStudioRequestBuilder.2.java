package app.lens;

public final class LensStudioRequestBuilder extends AbstractMessageBuilder2<BitmojiAppEventMessage, LensStudioRequestBuilder> {
    public LensStudioRequestBuilder() {
        super(BitmojiAppEventMessage.getDefaultInstance());
    }
}
