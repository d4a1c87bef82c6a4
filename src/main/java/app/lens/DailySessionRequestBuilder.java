package app.lens;

public final class DailySessionRequestBuilder extends AbstractMessageBuilder2<DailySessionEvent, DailySessionRequestBuilder> {
    public DailySessionRequestBuilder() {
        super(DailySessionEvent.getDefaultInstanceCopy());
    }
}
