package app.lens;

/**
 * Removes a callback from its owner's registry when run.
 */
public final class RemoveCallbackTask2 implements Task {
    public final RegisteredEmitter owner;
    public final RunningStats callback;

    public RemoveCallbackTask2(RegisteredEmitter owner, RunningStats callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Same as RemoveListenerTask5 but for a RegisteredEmitter owner; only detaches the
        // callback.
        owner.registry.listeners.remove(callback);
    }
}
