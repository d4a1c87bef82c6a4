package app.lens;

public final class EventBuilder2 extends AbstractMessageBuilder2<DiskCacheStats, EventBuilder2> {

    public EventBuilder2() {
        super(DiskCacheStats.getDefaultInstance());
    }
}
