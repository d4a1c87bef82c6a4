package app.lens;

public final class ViewModelBinder9 implements ViewModelBinder {
    public final ty6<LensConsumer> viewProvider;
    public final eb_2<AbstractViewState, AbstractViewState> viewModelTransformer;
    public final RequestFactory2 useCase;
    public final ThreadedDispatchers qualifiedSchedulers;

    @Override
    public ty6<Object> observeStates() {
        return ObservableFactory.fromSource(this);
    }

    public ViewModelBinder9(ty6<LensConsumer> viewProvider, eb_2<AbstractViewState, AbstractViewState> viewModelTransformer, RequestFactory2 useCase, ThreadedDispatchers qualifiedSchedulers) {
        ol5.i(viewProvider, "viewProvider");
        ol5.i(viewModelTransformer, "viewModelTransformer");
        ol5.i(useCase, "useCase");
        ol5.i(qualifiedSchedulers, "qualifiedSchedulers");
        this.viewProvider = viewProvider;
        this.viewModelTransformer = viewModelTransformer;
        this.useCase = useCase;
        this.qualifiedSchedulers = qualifiedSchedulers;
    }

    @Override
    public kn6 bind() {
        kb6 compositeDisposable = new kb6();
        ty6 $this$distinctUntilChanged = ((ActionStore) this.useCase).getStates().q0(ResultStateMapper3.INSTANCE).v(this.viewModelTransformer).e0();
        ol5.g($this$distinctUntilChanged, "useCase.outputs\n        \u2026  .distinctUntilChanged()");
        com.belrorix.camerakit.internal.jx0 debugTag = com.belrorix.camerakit.internal.jx0.LOOKSERY;
        ty6 states = $this$distinctUntilChanged.d(1).G0();
        ol5.g(states, "useCase.outputs\n        \u2026)\n            .refCount()");
        ty6 events = states.H(new yy1<>(VisibleState4.class)).i(VisibleState4.class);
        ol5.e(events, "ofType(R::class.java)");
        ty6 observerOnInteraction = events.M(1L);
        ty6<LensConsumer> observable2 = this.viewProvider;
        pf3 takeUntil = new pf3<>(observable2, observerOnInteraction);
        ol5.g(takeUntil, "viewProvider\n           \u2026Subscription(viewTrigger)");
        ty6 $this$combineLatest = takeUntil;
        ol5.j(states, "source1");
        ol5.j($this$combineLatest, "source2");
        kn6 subscribe = ty6.u(states, $this$combineLatest, PairCombiner4.INSTANCE).w(this.qualifiedSchedulers.sharedScheduler()).e(PairForwarder2.INSTANCE, cc5.e, cc5.c, cc5.d);
        ol5.g(subscribe, "Observables.combineLates\u2026) -> view.accept(model) }");
        ol5.j(subscribe, "$receiver");
        ol5.j(compositeDisposable, "compositeDisposable");
        compositeDisposable.c(subscribe);
        return compositeDisposable;
    }
}
