package app.lens;

public final class LensStudioEventBaseBuilder extends AbstractMessageBuilder2<SessionEvent, LensStudioEventBaseBuilder> {
    public LensStudioEventBaseBuilder() {
        super(SessionEvent.getDefaultInstance());
    }
}
