/*
 * Lazily builds one TouchObservableSource per component and exposes it as an observable;
 * getScheduler subscribes to it and returns the Disposable. The source is cached in the
 * component's lock field, which holds an UninitializedMarker until the first build. Creation uses
 * double-checked locking on that marker. getObservable casts this to TouchComponent, so every
 * instance must also be one.
 */
package app.lens;

public abstract class TouchStateHolder implements ObservableSourceProvider {
    static {
        // created only for the side effects of its constructor
        new InitializationHook();
    }

    @Override
    public Observable2<Object> getObservable() {
        TouchComponent touchComponent = (TouchComponent) this;
        Object lock = touchComponent.lock;
        // The unlocked check skips locking once the source exists. The second check inside the
        // lock stops two threads that both saw the marker from building the source twice.
        if (lock instanceof UninitializedMarker) {
            synchronized (lock) {
                if (touchComponent.lock instanceof UninitializedMarker) {
                    Observable2 viewProvider = touchComponent.lensCore;
                    LensConverter2 touchUseCase = touchComponent.getTouchHandler();
                    Observable2<Rectangle> windowRect = touchComponent.schedulers;
                    QualifiedSchedulers qualifiedSchedulers = touchComponent.getTouchScheduler();
                    SafeList3.checkParameterNotNull(viewProvider, "viewViewProvider");
                    SafeList3.checkParameterNotNull(touchUseCase, "touchUseCase");
                    SafeList3.checkParameterNotNull(windowRect, "windowRect");
                    SafeList3.checkParameterNotNull(qualifiedSchedulers, "qualifiedSchedulers");
                    TouchObservableSource source = new TouchObservableSource(viewProvider, touchUseCase, TransformerUtils.valueTransformer(windowRect), qualifiedSchedulers);
                    // The stored value goes through checkRecursiveResult, while the freshly built
                    // source is used locally.
                    touchComponent.lock = ScopedProvider.checkRecursiveResult(touchComponent.lock, source);
                    lock = source;
                } else {
                    lock = touchComponent.lock;
                }
            }
        }
        TouchObservableSource source = (TouchObservableSource) lock;
        source.getClass();
        return ObservableFactory.fromSource(source);
    }

    @Override
    public Disposable getScheduler() {
        // Each call subscribes again, so every returned Disposable is a separate subscription to
        // the cached source.
        Disposable disposable = getObservable().subscribe();
        SafeList3.checkExpressionNotNull(disposable, "observe().subscribe()");
        return disposable;
    }
}
