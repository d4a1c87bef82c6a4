package app.lens;

public final class ListenerRemover2 implements Task {
    public final TrackedEmitter registry;
    public final RunningStats listener;

    @Override
    public final void run() {
        registry.subscribers.listeners.remove(listener);
    }

    public ListenerRemover2(TrackedEmitter registry, RunningStats listener) {
        this.registry = registry;
        this.listener = listener;
    }
}
