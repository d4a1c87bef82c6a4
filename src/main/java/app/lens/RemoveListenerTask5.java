package app.lens;

/**
 * Removes a listener from its owner's registry when run.
 */
public final class RemoveListenerTask5 implements Task {
    public final ListenerHost owner;
    public final RunningStats listener;

    public RemoveListenerTask5(ListenerHost owner, RunningStats listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Only detaches the listener; the owner and listener references stay held by this task.
        owner.registry.listeners.remove(listener);
    }
}
