package app.lens;

public final class RequestBuilder extends AbstractMessageBuilder2<StoryTimeLeft, RequestBuilder> {
    public RequestBuilder() {
        super(StoryTimeLeft.getDefaultInstance());
    }
}
