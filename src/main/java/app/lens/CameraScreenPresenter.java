package app.lens;

public final class CameraScreenPresenter implements ServiceMarker {
    public final Observable2<ResultListener2> view;
    public final ItemFetcher useCase;
    public final QualifiedSchedulers qualifiedSchedulers;
    public final StreamTransformer<AbstractBaseHolder3, AbstractBaseHolder3> viewModelTransformer;
    public final AnalyticsEventHandler analyticsEventHandler;
    public final LensListProvider2 lensRepository;

    public CameraScreenPresenter(Observable2<ResultListener2> view, ItemFetcher useCase, QualifiedSchedulers qualifiedSchedulers, StreamTransformer<AbstractBaseHolder3, AbstractBaseHolder3> viewModelTransformer, AnalyticsEventHandler analyticsEventHandler, LensListProvider2 lensRepository) {
        Preconditions6.i(view, "view");
        Preconditions6.i(useCase, "useCase");
        Preconditions6.i(qualifiedSchedulers, "qualifiedSchedulers");
        Preconditions6.i(viewModelTransformer, "viewModelTransformer");
        Preconditions6.i(analyticsEventHandler, "analyticsEventHandler");
        Preconditions6.i(lensRepository, "lensRepository");
        this.view = view;
        this.useCase = useCase;
        this.qualifiedSchedulers = qualifiedSchedulers;
        this.viewModelTransformer = viewModelTransformer;
        this.analyticsEventHandler = analyticsEventHandler;
        this.lensRepository = lensRepository;
    }

    @Override
    public Observable2<Object> getObservable() {
        return ObservableFactory.fromSource(this);
    }

    @Override
    public Disposable getScheduler() {
        DisposableBag disposables = new DisposableBag();
        Observable2 viewModels = ((LensLockController) this.useCase).b().q0(ResultToActionMapper3.a).v(this.viewModelTransformer).s0(EmptyResult5.INSTANCE).e0().d(1).G0();
        Preconditions6.g(viewModels, "useCase.outputs\n        \u2026)\n            .refCount()");
        Observable2 events = this.view.w(this.qualifiedSchedulers.e()).x0(EventsMapper.a);
        Preconditions6.g(events, "view\n            .observ\u2026 .switchMap { it.events }");
        ArrayTypeFilter typeFilter = ArrayTypeFilter.INSTANCE;
        Observable2 unlockClicks = new TakeWhileObservable<>(events, typeFilter).q0(new ClassCaster<>(UnlockClicked.class));
        Preconditions6.g(unlockClicks, "this.filter { it is R }.cast(R::class.java)");
        Disposable inputsDisposable = unlockClicks.C0(new StatusMapper<>(this)).q0(new UseCaseInputMapper<>(this)).L(((LensLockController) this.useCase).actionStream);
        Preconditions6.g(inputsDisposable, "view\n            .observ\u2026subscribe(useCase.inputs)");
        Preconditions6.j(disposables, "$receiver");
        Preconditions6.j(inputsDisposable, "disposable");
        disposables.c(inputsDisposable);
        Observable2 lockedModels = viewModels.H(new StreamMapper<>(LockedViewModel.class)).i(LockedViewModel.class);
        Preconditions6.e(lockedModels, "ofType(R::class.java)");
        Disposable modelsDisposable = lockedModels.C0(new ModelFetchMapper<>(this)).z0();
        Preconditions6.g(modelsDisposable, "viewModels.ofType<Locked\u2026            }.subscribe()");
        Preconditions6.j(disposables, "$receiver");
        Preconditions6.j(modelsDisposable, "disposable");
        disposables.c(modelsDisposable);
        Disposable viewDisposable = PairLatest.d(this.view, viewModels).w(this.qualifiedSchedulers.e()).e(ViewModelPairFunction.a, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.EMPTY_CONSUMER);
        Preconditions6.g(viewDisposable, "pairLatest(view, viewMod\u2026) -> view.accept(model) }");
        Preconditions6.j(disposables, "$receiver");
        Preconditions6.j(viewDisposable, "disposable");
        disposables.c(viewDisposable);
        return disposables;
    }
}
