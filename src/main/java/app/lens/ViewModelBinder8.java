package app.lens;

import com.belrorix.camerakit.internal.jx0;

public final class ViewModelBinder8 implements ActionMarker {
    public final Observable2<UiView> viewProvider;
    public final StreamTransformer<BaseDecoder, BaseDecoder> viewModelTransformer;
    public final StateTransformer useCase;
    public final ThreadedDispatchers qualifiedSchedulers;

    @Override
    public Observable2<Object> getObservable() {
        return ObservableFactory.fromSource(this);
    }

    @Override
    public Disposable getScheduler() {
        CompositeDisposable compositeDisposable = new CompositeDisposable();

        Observable2 v = ((ActionResultsHub) this.useCase).results.mapResults(ResultToActionMapper4.INSTANCE).compose(this.viewModelTransformer);
        Preconditions6.checkNotNullExpressionValue(v, "useCase.outputs\n        \u2026ose(viewModelTransformer)");

        jx0 tag = jx0.LOOKSERY;

        Observable2 outputs = v.replay(1).refCount();
        Preconditions6.checkNotNullExpressionValue(outputs, "useCase.outputs\n        \u2026)\n            .refCount()");

        Observable2<UiView> viewStream = this.viewProvider;
        Observable2 visibleState = outputs.filter(new InstanceFilter4<>(VisibleState2.class))
                .cast(VisibleState2.class);

        Preconditions6.checkExpressionValueIsNotNull(visibleState, "ofType(R::class.java)");

        Observable2 viewSwitchOperator = new TimedSwitchSource<>(viewStream, visibleState);

        SourcePairing sourcePairing = SourcePairing.INSTANCE;

        Preconditions6.checkNotNullExpressionValue(viewSwitchOperator, "delayedView");

        Preconditions6.checkParameterIsNotNull(outputs, "source1");
        Preconditions6.checkParameterIsNotNull(viewSwitchOperator, "source2");

        Disposable disposable1 =
                Observable2.combineLatest(outputs, viewSwitchOperator, PairCombiner4.INSTANCE)
                        .observeOn(qualifiedSchedulers.ui())
                        .subscribeWithCallbacks(PairConsumer8.INSTANCE, Functions.ERROR_CONSUMER,
                        Functions.EMPTY_TASK, Functions.NOOP_CONSUMER);
        Preconditions6.checkNotNullExpressionValue(disposable1, "Observables.combineLates\u2026) -> view.accept(model) }");
        Preconditions6.checkParameterIsNotNull(disposable1, "$receiver");
        Preconditions6.checkParameterIsNotNull(compositeDisposable, "compositeDisposable");
        compositeDisposable.add(disposable1);

        Observable2 o = viewSwitchOperator.observeOn(qualifiedSchedulers.ui())
                .switchMap(CtaViewSelector.INSTANCE)
                .map(ToActionMapper.INSTANCE);
        Preconditions6.checkNotNullExpressionValue(o,
                "delayedView\n            \u2026   .map { it.toAction() }");

        Disposable bindDisposable = o.subscribe(((ActionResultsHub) this.useCase).actionConsumer);

        Preconditions6.checkNotNullExpressionValue(bindDisposable, "delayedView\n            \u2026subscribe(useCase.inputs)");
        Preconditions6.checkParameterIsNotNull(bindDisposable, "$receiver");
        Preconditions6.checkParameterIsNotNull(compositeDisposable, "compositeDisposable");
        compositeDisposable.add(bindDisposable);
        return compositeDisposable;
    }

    public ViewModelBinder8(Observable2<UiView> viewProvider,
            StreamTransformer<BaseDecoder, BaseDecoder> viewModelTransformer,
            StateTransformer useCase,
            ThreadedDispatchers qualifiedSchedulers ) {
        Preconditions6.checkNotNullParameter(viewProvider, "viewProvider");
        Preconditions6.checkNotNullParameter(viewModelTransformer, "viewModelTransformer");
        Preconditions6.checkNotNullParameter(useCase, "useCase");
        Preconditions6.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
        this.viewProvider = viewProvider;
        this.viewModelTransformer = viewModelTransformer;
        this.useCase = useCase;
        this.qualifiedSchedulers = qualifiedSchedulers;
    }
}
