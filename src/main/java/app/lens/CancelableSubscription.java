package app.lens;

/**
 * A {@code Cancellable} implementation that sends a {@link HiddenState9} through the emitter's relay when cancelled.
 */
public final class CancelableSubscription implements Cancellable {
    public final StateEmitter emitter;

    public CancelableSubscription(StateEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void cancel() {
        // Every cancel sends a new HiddenState9(true), so repeated cancels emit repeatedly.
        this.emitter.relay.accept(new HiddenState9(true));
    }
}
