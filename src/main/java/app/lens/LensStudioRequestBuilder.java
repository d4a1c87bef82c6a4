package app.lens;

public final class LensStudioRequestBuilder
        extends AbstractMessageBuilder2<LensStudioEvent16, LensStudioRequestBuilder> {
    public LensStudioRequestBuilder() {
        super(LensStudioEvent16.getDefaultInstance());
    }
}
