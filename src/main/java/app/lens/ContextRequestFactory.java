package app.lens;

public final class ContextRequestFactory extends AbstractMessageBuilder2<BitmojiAppEvent12, ContextRequestFactory> {
    public ContextRequestFactory() {
        super(BitmojiAppEvent12.getDefaultInstance());
    }
}
