package app.lens;

public final class LensComponentBuilder4 extends ViewStubBinder3 {
    public EventSourceMarker eventSource;
    public Observable2<LensEvent> events;

    @Override
    public Object set(Object obj) {
        EventSourceMarker source = (EventSourceMarker) obj;
        source.getClass();
        this.eventSource = source;
        return this;
    }

    @Override
    public Object build() {
        Preconditions7.requireSet(this.eventSource, EventSourceMarker.class);
        Preconditions7.requireSet(this.events, Observable2.class);
        return new LensComponentCache(this.eventSource, this.events);
    }
}
