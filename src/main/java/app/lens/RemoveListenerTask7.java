package app.lens;

public final class RemoveListenerTask7 implements Task {
    public final ListenerEmitter owner;
    public final RunningStats listener;

    public RemoveListenerTask7(ListenerEmitter owner, RunningStats listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.owner.registry.listeners.remove(this.listener);
    }
}
