package app.lens;

public final class CancelToken implements Cancellable {
    public final StateEmitter emitter;

    public CancelToken(StateEmitter eventEmitter) {
        this.emitter = eventEmitter;
    }

    @Override
    public final void cancel() {
        this.emitter.value.accept(new HideRequest(true));
    }
}
