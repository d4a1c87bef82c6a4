package app.lens;

public final class MessageBuilder extends AbstractMessageBuilder2<StoryNotesCount, MessageBuilder> {
    public MessageBuilder() {
        super(StoryNotesCount.getDefaultInstance());
    }
}
