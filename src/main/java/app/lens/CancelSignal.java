package app.lens;

public final class CancelSignal implements Cancellable {
    public final EventEmitter emitter;

    public CancelSignal(EventEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void cancel() {
        this.emitter.events.accept(new CancelEvent(true));
    }
}
