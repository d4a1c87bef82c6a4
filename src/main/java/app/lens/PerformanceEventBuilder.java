package app.lens;

public final class PerformanceEventBuilder extends AbstractMessageBuilder2<PerformanceEvent, PerformanceEventBuilder> {
    public PerformanceEventBuilder() {
        super(PerformanceEvent.getDefaultInstance());
    }
}
