package app.lens;

public final class StoryReplyDestination
extends KnownUnits {
    public static final StoryReplyDestination INSTANCE;

    static {
        StoryReplyDestination storyReplyDestination;
        INSTANCE = storyReplyDestination = new StoryReplyDestination();
    }

    public StoryReplyDestination() {
        super("STORY_REPLY", null);
    }
}
