package app.lens;

public abstract class ViewModelBinder4 implements LensSource {
    static {
        new BinderCompanion();
    }

    @Override
    public Observable2<Object> getObservable() {
        LazyLensPipeline pipeline = (LazyLensPipeline) this;
        Object state = pipeline.cachedState;
        // lazily create the binder once, guarded by the placeholder state
        if (state instanceof NotInitialized) {
            synchronized (state) {
                Object current = pipeline.cachedState;
                if (current instanceof NotInitialized) {
                    Observable2<LensView> viewProvider = pipeline.viewProvider;
                    StateTransformer useCase = pipeline.useCase();
                    StreamTransformer<ViewModelState, ViewModelState> viewModelTransformer = pipeline.viewModelTransformer();
                    QualifiedSchedulers qualifiedSchedulers = pipeline.qualifiedSchedulers();
                    Preconditions6.checkNotNullParameter(viewProvider, "viewProvider");
                    Preconditions6.checkNotNullParameter(useCase, "useCase");
                    Preconditions6.checkNotNullParameter(viewModelTransformer, "viewModelTransformer");
                    Preconditions6.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
                    ViewModelBinder8 viewModelBinder8 = new ViewModelBinder8(viewProvider, viewModelTransformer, useCase, qualifiedSchedulers);
                    pipeline.cachedState = ScopedProvider.checkRecursiveResult(pipeline.cachedState, viewModelBinder8);
                    current = viewModelBinder8;
                }
                state = current;
            }
        }

        ViewModelBinder8 binder = (ViewModelBinder8) (ActionMarker) state;
        binder.getClass();
        return ObservableFactory.fromSource(binder);
    }

    public abstract StateTransformer useCase();

    @Override
    public Disposable getScheduler() {
        Disposable subscription = getObservable().subscribe();
        Preconditions6.checkNotNullExpressionValue(subscription, "observe().subscribe()");
        return subscription;
    }
}
