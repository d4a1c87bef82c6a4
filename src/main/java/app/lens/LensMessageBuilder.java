package app.lens;

public final class LensMessageBuilder extends MessageBuilder<BlockingMarker, LensMessageBuilder> {
    public LensMessageBuilder() {
        super(BlockingMarker.getDefaultInstance());
    }
}
