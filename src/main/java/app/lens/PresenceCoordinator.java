/*
 * Builds a subscription that follows activation changes. ActivationSignals.STREAM is deduplicated
 * with ContentDiffCallback, and each new value is switched to the stream made by ResultDiscarder.
 * The results are consumed and ignored. The returned DisposableBag holds that subscription, so
 * disposing it stops the work. getObservable wraps this provider with
 * ObservableFactory.fromSource.
 */
package app.lens;

public final class PresenceCoordinator implements ObservableSourceProvider {
   
    public final ReducerStore scheduler;
   
    public final LensHost host;

    @Override
    public Disposable getScheduler() {
        DisposableBag disposables = new DisposableBag();
        // The host reactor must be a YUIReactor or this cast throws; it is then checked by
        // ReactorChecks.check before anything subscribes.
        YUIReactor reactor = (YUIReactor) this.host.reactor;
        reactor.getClass();
        ReactorChecks.check(reactor);
        Observable source = ActivationSignals.STREAM.distinctUntilChanged(ContentDiffCallback.INSTANCE);
        Preconditions6.checkNotNullExpressionValue(source, "distinctUntilChanged { o\u2026activated\n        }\n    }");
        // switchMap disposes the inner stream of the previous activation value whenever a new
        // distinct value arrives.
        Observable stream = source.switchMap(new ResultDiscarder(this));
        Preconditions6.checkNotNullExpressionValue(stream, "whenActivatedDeactivated\u2026bservable.empty()\n    }\n}");

        com.belrorix.camerakit.internal.DebugTag tag = com.belrorix.camerakit.internal.DebugTag.LOOKSERY;
        this.host.reactor.getClass();

        // Items go to IgnoringConsumer and errors to Functions.ERROR_CONSUMER. Only the resulting
        // disposable is kept, in the bag.
        DisposableExtensionsKt.addTo((Disposable) stream.subscribeCallbacks(IgnoringConsumer.INSTANCE, Functions.ERROR_CONSUMER, Functions.EMPTY_TASK, Functions.NOOP_CONSUMER), disposables);
        return disposables;
    }

    @Override
    public Observable<Object> getObservable() {
        return ObservableFactory.fromSource(this);
    }

    public PresenceCoordinator(LensHost host, Observable observable, ReducerStore state) {
        this.host = host;
        this.scheduler = state;
    }
}
