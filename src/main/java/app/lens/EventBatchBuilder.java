package app.lens;

public final class EventBatchBuilder extends AbstractMessageBuilder2<EventBatch, EventBatchBuilder> {
    public EventBatchBuilder() {
        super(EventBatch.getDefaultInstance());
    }
}
