package app.lens;

public final class EventForwarder3<T> implements mn4 {

    public final LensLockerStore sink;

    @Override
    public void accept(Object obj) {
        AbstractSupport effect = (AbstractSupport) obj;
        this.sink.actionSubject.a(effect);
    }

    public EventForwarder3(LensLockerStore sink) {
        this.sink = sink;
    }
}
