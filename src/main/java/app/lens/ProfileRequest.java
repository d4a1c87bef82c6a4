package app.lens;

public final class ProfileRequest extends AbstractMessageBuilder2<StoryEvent, ProfileRequest> {
    public ProfileRequest() {
        super(StoryEvent.getDefaultInstance());
    }
}
