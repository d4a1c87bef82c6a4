package app.lens;

public final class LensStudioSessionEventBuilder extends AbstractMessageBuilder2<LensStudioSessionEvent, LensStudioSessionEventBuilder> {
    public LensStudioSessionEventBuilder() {
        super(LensStudioSessionEvent.getDefaultInstance());
    }
}
