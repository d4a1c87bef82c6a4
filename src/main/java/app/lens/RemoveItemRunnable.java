package app.lens;

public final class RemoveItemRunnable implements Task {
    public final SubscriptionSource owner;
    public final RunningStats item;

    public RemoveItemRunnable(SubscriptionSource subscriptionSource, RunningStats stats) {
        this.owner = subscriptionSource;
        this.item = stats;
    }

    @Override
    public final void run() {
        this.owner.subscriptions.items.remove(this.item);
    }
}
