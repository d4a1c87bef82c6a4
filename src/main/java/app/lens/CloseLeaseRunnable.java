package app.lens;

public final class CloseLeaseRunnable implements Runnable {
    public final DelayedCompletableMapper owner;

    public CloseLeaseRunnable(DelayedCompletableMapper owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        JobCancellations.cancelWithDefaults(this.owner.component.lensSource.dispatcher.disposable, null, 1, null);
    }
}
