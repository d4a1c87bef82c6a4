package app.lens;

public abstract class LensScreenPresenter implements LensSource {

    static {
        new DefaultLifecycle();
    }

    public abstract LensUseCase useCase();

    @Override
    public Disposable iterator() {
        Disposable subscribe = getObservable().subscribe();
        Preconditions6.checkNotNullExpressionValue(subscribe, "observe().subscribe()");
        return subscribe;
    }

    @Override
    public Observable2<Object> getObservable() {
        LazyLensComponents2 components = (LazyLensComponents2) this;
        Object cached = components.cachedPresenter;
        // Double-checked lazy creation, locked on the placeholder instance.
        if (cached instanceof LazyUninitialized) {
            synchronized (cached) {
                Object current = components.cachedPresenter;
                if (current instanceof LazyUninitialized) {
                    Observable2<LensView> viewProvider = components.viewProvider;
                    LensUseCase useCase = components.useCase();
                    ViewModelTransformer<LensViewModel, LensViewModel> viewModelTransformer = components.viewModelTransformer();
                    AnalyticsEventHandler analyticsEventHandler = components.component.analyticsEventHandler();
                    QualifiedSchedulers qualifiedSchedulers = components.qualifiedSchedulers();
                    LensListProvider2 lensRepository = components.lensRepository;
                    Preconditions6.checkNotNullParameter(viewProvider, "viewProvider");
                    Preconditions6.checkNotNullParameter(useCase, "useCase");
                    Preconditions6.checkNotNullParameter(viewModelTransformer, "viewModelTransformer");
                    Preconditions6.checkNotNullParameter(analyticsEventHandler, "analyticsEventHandler");
                    Preconditions6.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
                    Preconditions6.checkNotNullParameter(lensRepository, "lensRepository");
                    current = new LensScreenController(viewProvider, useCase, qualifiedSchedulers,
                            viewModelTransformer, analyticsEventHandler, lensRepository);
                    components.cachedPresenter = ScopedProvider.checkRecursiveResult(components.cachedPresenter, current);
                }
                cached = current;
            }
        }
        LensScreenController presenter = (LensScreenController) cached;
        return ObservableFactory.fromSource(presenter);
    }

}
