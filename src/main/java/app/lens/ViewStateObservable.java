package app.lens;

public abstract class ViewStateObservable implements ObservableSourceProvider {
    static {
        new EmptyHolder10();
    }

    @Override
    public Observable2<Object> getObservable() {
        LoadingOverlayComponent loadingOverlayComponent = (LoadingOverlayComponent) this;
        Object value = loadingOverlayComponent.featureFlags;
        // The controller is created lazily, once, under the lock of the uninitialized marker.
        if (value instanceof UninitializedValue) {
            synchronized (value) {
                Object current = loadingOverlayComponent.featureFlags;
                if (current instanceof UninitializedValue) {
                    Observable2<LoadingOverlayView> viewProvider = loadingOverlayComponent.lensOverlayState;
                    QualifiedSchedulers qualifiedSchedulers = loadingOverlayComponent.getLoadingScheduler();
                    LoadingOverlayUseCase loadingOverlayUseCase = loadingOverlayComponent.getLensState();
                    ViewTransformer<LoadingOverlayView, LoadingOverlayView> viewTransformer = loadingOverlayComponent.getDimmingFunction();
                    Preconditions6.checkNotNullParameter(viewProvider, "viewProvider");
                    Preconditions6.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
                    Preconditions6.checkNotNullParameter(loadingOverlayUseCase, "loadingOverlayUseCase");
                    Preconditions6.checkNotNullParameter(viewTransformer, "viewTransformer");
                    Observable2 composed = viewProvider.compose(viewTransformer);
                    Preconditions6.checkNotNullExpressionValue(composed, "viewProvider.compose(viewTransformer)");
                    LoadingOverlayController controller = new LoadingOverlayController(composed, loadingOverlayUseCase, qualifiedSchedulers);
                    loadingOverlayComponent.featureFlags = DoubleCheckHelper.reentrantCheck(loadingOverlayComponent.featureFlags, controller);
                    current = controller;
                }
                value = current;
            }
        }
        LoadingOverlayController controller = (LoadingOverlayController) value;
        return ControllerObservables.observe(controller);
    }

    @Override
    public Disposable getScheduler() {
        Disposable disposable = getObservable().subscribe();
        Preconditions6.checkNotNullExpressionValue(disposable, "observe().subscribe()");
        return disposable;
    }
}
