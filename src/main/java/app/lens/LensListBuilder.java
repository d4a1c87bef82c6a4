package app.lens;

public final class LensListBuilder extends AbstractMessageBuilder2<LensStudioEvent24, LensListBuilder> {
    public LensListBuilder() {
        super(LensStudioEvent24.getDefaultInstance());
    }
}
