package app.lens;

public final class LensIdentifiedRequestBuilder extends AbstractMessageBuilder2<LensIdentifiedEvent, LensIdentifiedRequestBuilder> {
    public LensIdentifiedRequestBuilder() {
        super(LensIdentifiedEvent.getDefaultInstance());
    }
}
