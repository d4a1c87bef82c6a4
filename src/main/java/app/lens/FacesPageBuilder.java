package app.lens;

public final class FacesPageBuilder extends AbstractMessageBuilder2<LensSessionState, FacesPageBuilder> {
    public FacesPageBuilder() {
        super(LensSessionState.getDefaultInstance());
    }
}
