package app.lens;

import com.belrorix.camerakit.internal.ArEventMapper;
import com.belrorix.camerakit.internal.ResultToStateMapper4;

public final class ViewModelBinder5 implements ViewBinder {
    public final AnalyticsEventHandler analyticsEventHandler;
    public final ValueConsumer2<AbstractBase8> cameraActionConsumer;
    public final ThreadedDispatchers qualifiedSchedulers;
    public final ScreenStateStore useCase;
    public final StreamTransformer<ScreenViewModel, ScreenViewModel> viewModelTransformer;
    public final Observable<StatusProvider> viewProvider;

    public ViewModelBinder5(Observable<StatusProvider> viewProvider, StreamTransformer<ScreenViewModel, ScreenViewModel> viewModelTransformer, ScreenStateStore useCase, ThreadedDispatchers qualifiedSchedulers, AnalyticsEventHandler analyticsEventHandler, ValueConsumer2<AbstractBase8> cameraActionConsumer) {
        Preconditions6.checkNotNullParameter(viewProvider, "viewProvider");
        Preconditions6.checkNotNullParameter(viewModelTransformer, "viewModelTransformer");
        Preconditions6.checkNotNullParameter(useCase, "useCase");
        Preconditions6.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
        Preconditions6.checkNotNullParameter(analyticsEventHandler, "analyticsEventHandler");
        Preconditions6.checkNotNullParameter(cameraActionConsumer, "cameraActionConsumer");
        this.viewProvider = viewProvider;
        this.viewModelTransformer = viewModelTransformer;
        this.useCase = useCase;
        this.qualifiedSchedulers = qualifiedSchedulers;
        this.analyticsEventHandler = analyticsEventHandler;
        this.cameraActionConsumer = cameraActionConsumer;
    }

    @Override // app.lens.ViewBinder
    public Observable<Object> events() {
        return ObservableFactory.fromSource(this);
    }

    @Override // app.lens.ViewBinder
    public Disposable bind() {
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        Observable views = this.viewProvider.observeOn(this.qualifiedSchedulers.sharedScheduler()).switchMap(ViewMapper5.INSTANCE);
        EventActionMapper2 eventActionMapper2 = new EventActionMapper2(this);
        ValueConsumer2<Object> valueConsumer2 = Functions.NOOP_CONSUMER;
        Task task = Functions.EMPTY_TASK;
        Disposable inputsDisposable = views.doOnEach(eventActionMapper2, valueConsumer2, task, task).map(new FunctionMapper(ArEventMapper.INSTANCE)).doOnEach(new ErrorFilteringConsumer(this), valueConsumer2, task, task).subscribeWith(this.useCase.inputs());
        Preconditions6.checkNotNullExpressionValue(inputsDisposable, "viewProvider\n           \u2026subscribe(useCase.inputs)");
        Preconditions6.checkParameterIsNotNull(compositeDisposable, "$receiver");
        Preconditions6.checkParameterIsNotNull(inputsDisposable, "disposable");
        compositeDisposable.add(inputsDisposable);
        Observable<ResultInput> outputs = this.useCase.outputs();
        ResultToStateMapper4 fromTo = ResultToStateMapper4.INSTANCE;
        Observable viewModels = outputs.map(new FunctionMapper(fromTo)).startWith(new FlagState(false)).compose(this.viewModelTransformer);
        Preconditions6.checkNotNullExpressionValue(viewModels, "useCase.outputs\n        \u2026ose(viewModelTransformer)");
        SourcePairing sourcePairing = SourcePairing.INSTANCE;
        Observable<StatusProvider> viewProvider = this.viewProvider;
        sourcePairing.getClass();
        Preconditions6.checkParameterIsNotNull(viewProvider, "source1");
        Preconditions6.checkParameterIsNotNull(viewModels, "source2");
        Disposable modelDisposable = Observable.combineLatest(viewProvider, viewModels, PairCombiner.INSTANCE).observeOn(this.qualifiedSchedulers.sharedScheduler()).subscribe(ViewModelAcceptor.INSTANCE, Functions.ERROR_CONSUMER, task, valueConsumer2);
        Preconditions6.checkNotNullExpressionValue(modelDisposable, "Observables.combineLates\u2026) -> view.accept(model) }");
        Preconditions6.checkParameterIsNotNull(compositeDisposable, "$receiver");
        Preconditions6.checkParameterIsNotNull(modelDisposable, "disposable");
        compositeDisposable.add(modelDisposable);
        return compositeDisposable;
    }
}
