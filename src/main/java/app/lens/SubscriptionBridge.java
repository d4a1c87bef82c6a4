package app.lens;

public final class SubscriptionBridge implements Mapper2, Disposable {
    public final DisposableContainer disposables;
    public final Worker scheduler;

    @Override
    public Object apply(Object o) {
        com.belrorix.camerakit.internal.bd6 resultObserver = (com.belrorix.camerakit.internal.bd6) o;
        return new SubscriptionBridge.InnerSubscriber(resultObserver, this.disposables);
    }

    @Override
    public boolean isDisposed() {
        return this.disposables.disposed;
    }

    @Override
    public void dispose() {
        this.disposables.dispose();
    }

    public SubscriptionBridge(Worker scheduler) {
        super();
        this.scheduler = scheduler;
        this.disposables = new DisposableContainer();
    }

    public final class InnerSubscriber extends AbstractCompletable {
        public final com.belrorix.camerakit.internal.bd6 $resultObserver;
        public final DisposableContainer $disposables;

        @Override
        public void subscribeActual(CompletableObserver2 observer) {
            final GuardedObserver downstream = new GuardedObserver(observer, this.$disposables);
            downstream.attach(this.$resultObserver);
            com.belrorix.camerakit.internal.bd6 this_subscribeTo = this.$resultObserver;
            Worker scheduler = SubscriptionBridge.this.scheduler;

            // Subscribe only once, and only while the reference is still in its initial state.
            Disposable current = this_subscribeTo.get();
            if (current != DisposableState.DISPOSED) {
                Disposable ready = DisposableState.READY;
                if (current == ready) {
                    Disposable created = this_subscribeTo.a(scheduler, downstream);
                    if (!this_subscribeTo.compareAndSet(ready, created)) {
                        created.dispose();
                    }
                }
            }
        }

        public InnerSubscriber(final com.belrorix.camerakit.internal.bd6 p1, final DisposableContainer p2) {
            this.$resultObserver = p1;
            this.$disposables = p2;
        }
    }
}
