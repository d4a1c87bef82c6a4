package app.lens;

public final class StoryRequestBuilder extends AbstractMessageBuilder2<StoryRequest3, StoryRequestBuilder>{
    public StoryRequestBuilder() {
        super(StoryRequest3.getDefaultInstance());
    }
}
