package app.lens;

public class ExecutionRunnable implements Runnable {
    public final SubscriptionStream task;
    public final LensLoader worker;

    public ExecutionRunnable(PendingStreamCoordinator coordinator, SubscriptionStream subscriptionStream, LensLoader lensLoader) {
        this.task = subscriptionStream;
        this.worker = lensLoader;
    }

    @Override // java.lang.Runnable
    public void run() {
        SubscriptionStream stream = this.task;
        LensLoader loader = this.worker;
        ScopeToken previous = stream.handlers.attach();
        SuccessSubscription result;
        try {
            RequestSpec request = stream.pendingRequest;
            result = loader.load(((StreamRequest) request).descriptor, ((StreamRequest) request).headers, ((StreamRequest) request).options);
        } finally {
            stream.handlers.detach(previous);
        }
        stream.setResult(result);
    }
}
