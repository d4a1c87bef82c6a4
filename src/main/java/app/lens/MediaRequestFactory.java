package app.lens;

public final class MediaRequestFactory extends AbstractMessageBuilder2<LensStudioSessionEvent2, MediaRequestFactory> {
    public MediaRequestFactory() {
        super(LensStudioSessionEvent2.getDefaultInstance());
    }
}
