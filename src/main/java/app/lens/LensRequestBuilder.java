package app.lens;

public final class LensRequestBuilder extends AbstractMessageBuilder2<LensStudioEvent25, LensRequestBuilder> {
    public LensRequestBuilder() {
        super(LensStudioEvent25.getDefaultInstance());
    }
}
