package app.lens;

public final class ListenerRemover implements Task {
    public final ItemObservable owner;
    public final RunningStats listener;

    public ListenerRemover(ItemObservable owner, RunningStats listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.owner.subscribers.listeners.remove((Object) this.listener);
    }
}
