/*
 * Supplies the observable for an explorer tooltip component; at runtime the object must be an
 * ExplorerTooltipComponent, because getObservable casts this to one. On first use it builds a
 * ViewModelBinder6 from the component's view provider, use case, insets transformer and
 * schedulers. It caches the binder in the component's binder field and returns the binder's
 * observed stream. getScheduler subscribes to that stream and hands back the subscription.
 */
package app.lens;

public abstract class ViewModelBinding implements ObservableSourceProvider {
    @Override
    public Observable2<Object> getObservable() {
        ExplorerTooltipComponent component = (ExplorerTooltipComponent) this;
        Object lensSink2 = component.binder;
        // Lazily create the binder, double-checked under the holder's lock.
        if (lensSink2 instanceof EmptyHolder17) {
            // The lock is taken on the placeholder, and binder is read again inside it, so a
            // thread that waited finds the stored binder and does not build another.
            synchronized (lensSink2) {
                lensSink2 = component.binder;
                if (lensSink2 instanceof EmptyHolder17) {
                    Observable2<LensListProvider> viewProvider = component.viewProvider;
                    StreamTransformer<LensResultBase, LensResultBase> viewModelTransformer = component.getInsetsTransformer();
                    LensSource useCase = component.createUseCase();
                    ThreadedDispatchers qualifiedSchedulers = component.getSchedulers();
                    Preconditions6.checkParameterNotNull(viewProvider, "viewProvider");
                    Preconditions6.checkParameterNotNull(viewModelTransformer, "viewModelTransformer");
                    Preconditions6.checkParameterNotNull(useCase, "useCase");
                    Preconditions6.checkParameterNotNull(qualifiedSchedulers, "qualifiedSchedulers");
                    ViewModelBinder6 viewModelBinder6 = new ViewModelBinder6(viewProvider, useCase, viewModelTransformer, qualifiedSchedulers);
                    component.binder = ScopedProvider.replace(component.binder, viewModelBinder6);
                    lensSink2 = viewModelBinder6;
                }
            }
        }
        ViewModelBinder6 binder = (ViewModelBinder6) lensSink2;
        return ObservableFactory.observe(binder);
    }

    @Override
    public Disposable getScheduler() {
        // Each call opens a new subscription; callers must keep and dispose the returned
        // Disposable.
        Disposable disposable = getObservable().subscribe();
        Preconditions6.checkExpressionNotNull(disposable, "observe().subscribe()");
        return disposable;
    }

    public abstract LensSource createUseCase();

    static {
        new UnusedHolder();
    }
}
