package app.lens;

public final class RemoveListenerTask implements Task {
    public final ObservableEmitterAdapter source;
    public final RunningStats listener;

    public RemoveListenerTask(ObservableEmitterAdapter source, RunningStats listener) {
        this.source = source;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.source.owner.registry.remove(this.listener);
    }
}
