package app.lens;

public final class TagRequestFactory extends AbstractMessageBuilder2<BitmojiAppEvent18, TagRequestFactory> {
    public TagRequestFactory() {
        super(BitmojiAppEvent18.getDefaultInstance());
    }
}
