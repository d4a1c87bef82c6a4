package app.lens;

public final class LensDataFactory
    extends AbstractMessageBuilder2<LensDataMessage, LensDataFactory> {
    public LensDataFactory() {
        super(LensDataMessage.getDefaultInstance());
    }
}
