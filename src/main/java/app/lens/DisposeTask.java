package app.lens;

public final class DisposeTask implements Task {
    public final LensSessionManager subscription;

    public DisposeTask(LensSessionManager subscription) {
        this.subscription = subscription;
    }

    @Override
    public final void run() {
        ScopeCancellation.cancel(subscription.lensEventSink, null, 1, null);
    }
}
