package app.lens;

public final class LensStudioEvent8Builder
    extends
    AbstractMessageBuilder2<LensStudioEvent8, LensStudioEvent8Builder> {

    public LensStudioEvent8Builder() {
        super(LensStudioEvent8.getDefaultInstance());
    }
}
