package app.lens;

public final class OriginalCountMessageBuilder extends AbstractMessageBuilder2<OriginalCountMessage, OriginalCountMessageBuilder> {
    public OriginalCountMessageBuilder() {
        super(OriginalCountMessage.getDefaultInstance());
    }
}
