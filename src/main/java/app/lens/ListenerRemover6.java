package app.lens;

public final class ListenerRemover6 implements Task {
    public final RunningStats listener;
    public final SubscriptionEmitter2 owner;

    public ListenerRemover6(SubscriptionEmitter2 owner, RunningStats listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.owner.activeSubscriptions.listeners.remove(this.listener);
    }
}
