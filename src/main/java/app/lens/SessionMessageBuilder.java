package app.lens;

public final class SessionMessageBuilder extends AbstractMessageBuilder2<LensStudioEvent3, SessionMessageBuilder> {
    public SessionMessageBuilder() {
        super(LensStudioEvent3.getDefaultInstance());
    }
}
