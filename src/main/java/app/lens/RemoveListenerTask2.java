package app.lens;

public final class RemoveListenerTask2 implements Task {
    public final AbstractFeature owner;
    public final RunningStats listener;

    public RemoveListenerTask2(AbstractFeature owner, RunningStats listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.owner.registry.listeners.remove(this.listener);
    }
}
