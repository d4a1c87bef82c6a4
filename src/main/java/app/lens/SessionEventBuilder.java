package app.lens;

public final class SessionEventBuilder extends AbstractMessageBuilder2<HelpfulFeedback, SessionEventBuilder> {
    public SessionEventBuilder() {
        super(HelpfulFeedback.getDefaultInstance());
    }
}
