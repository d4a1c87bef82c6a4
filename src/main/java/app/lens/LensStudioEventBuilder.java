package app.lens;

public final class LensStudioEventBuilder extends AbstractMessageBuilder2<LensStudioEvent23, LensStudioEventBuilder> {
    public LensStudioEventBuilder() {
        super(LensStudioEvent23.getDefaultInstance());
    }
}
