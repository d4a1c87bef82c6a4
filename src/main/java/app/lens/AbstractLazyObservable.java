/*
 * Lazily builds one LoadingOverlayObservable per module and exposes it as an Observable.
 * getObservable treats this as a LoadingOverlayModule and, on first use, builds the overlay from
 * its stateSource, overlay component and overlay scheduler. It caches the overlay in overlayCache
 * and wraps it with ObservableFactory.fromSource. getScheduler subscribes to that result.
 */
package app.lens;

public abstract class AbstractLazyObservable implements ObservableSourceProvider {
    static {
        new ModuleRegistration();
    }

    @Override
    public Observable<Object> getObservable() {
        // Every concrete subclass must be a LoadingOverlayModule, or this cast throws
        // ClassCastException.
        LoadingOverlayModule module = (LoadingOverlayModule) this;
        Object obj = module.overlayCache;
        // Lazily create the overlay observable, double-checked under the cache lock.
        if (obj instanceof UninitializedMarker) {
            synchronized (obj) {
                Object cached = module.overlayCache;
                // Re-read under the lock so that a thread which waited behind the builder reuses
                // its instance instead of building a second one.
                if (cached instanceof UninitializedMarker) {
                    Observable<LensResultConsumer> viewProvider = module.stateSource;
                    OverlayComponent useCase = module.getOverlayComponent();
                    QualifiedSchedulers schedulers = module.getOverlayScheduler();
                    Preconditions.checkNotNullParameter(viewProvider, "viewProvider");
                    Preconditions.checkNotNullParameter(useCase, "useCase");
                    Preconditions.checkNotNullParameter(schedulers, "qualifiedSchedulers");
                    LoadingOverlayObservable created = new LoadingOverlayObservable(viewProvider, useCase, schedulers);
                    module.overlayCache = ScopedProvider.checkRecursiveResult(
                            module.overlayCache, created);
                    cached = created;
                }
                obj = cached;
            }
        }
        LoadingOverlayObservable overlayObservable = (LoadingOverlayObservable) obj;
        overlayObservable.getClass();
        return ObservableFactory.fromSource(overlayObservable);
    }

    @Override
    public Disposable getScheduler() {
        // Subscribes with no handlers and returns the resulting Disposable, so the caller owns and
        // ends the subscription.
        Disposable subscribe = getObservable().subscribe();
        Preconditions.checkNotNullExpressionValue(subscribe, "observe().subscribe()");
        return subscribe;
    }
}
