package app.lens;

public final class RemoveListenerAction3 implements Task {
    public final LensEmitterSource owner;
    public final RunningStats listener;

    public RemoveListenerAction3(LensEmitterSource owner, RunningStats listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.owner.registry.listeners.remove(this.listener);
    }
}
