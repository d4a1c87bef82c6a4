package app.lens;

public final class LensCoreBuilder extends AbstractMessageBuilder2<LensStudioCategoryEvent, LensCoreBuilder> {
    public LensCoreBuilder() {
        super(LensStudioCategoryEvent.getDefaultInstance());
    }
}
