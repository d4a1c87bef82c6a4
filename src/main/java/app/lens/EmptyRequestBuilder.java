package app.lens;

public final class EmptyRequestBuilder extends AbstractMessageBuilder2<LensStudioOnboardingEvent2, EmptyRequestBuilder> {
    public EmptyRequestBuilder() {
        super(LensStudioOnboardingEvent2.getDefaultInstance());
    }
}
