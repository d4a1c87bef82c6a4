package app.lens;

@SuppressWarnings("unchecked")
public final class ViewModelBinder2 implements ProcessorTag {

    public final StreamTransformer<BaseRequest3, BaseRequest3> viewModelTransformer;
    public final Observable<ActionConsumer9> viewProvider;
    public final UseCase useCase;
    public final QualifiedSchedulers qualifiedSchedulers;
    public final AnalyticsEventHandler analyticsEventHandler;

    @Override
    public Observable<Object> getObservable() {
        return ObservableFactory.fromSource(this);
    }

    @Override
    public Disposable getScheduler() {
        DisposableGroup disposables = new DisposableGroup();
        Observable attributionModels = ((AttributionStore) useCase)
                .attribution()
                .map(ResultToStateMapper5.INSTANCE)
                .compose(viewModelTransformer)
                .select(IdentityRectangleMapper.INSTANCE)
                .share();

        // Observe all models to emit them to data sources and log all input events respectively
        ScreenEventForwarder forwarder = new ScreenEventForwarder<>(this);
        Observable viewModels = attributionModels.doOnEach(
                forwarder,
                Functions.NOOP_CONSUMER,
                Functions.EMPTY_TASK,
                Functions.EMPTY_TASK
        );

        // Observe combined models and give them to views for rendering
        Observable<ActionConsumer9> viewProvider = this.viewProvider;
        Observable combined = Observable.combineLatest(viewProvider, viewModels, ViewModelCombiner.INSTANCE)
                .observeOn(qualifiedSchedulers.mainThread());

        Disposable rendering = combined.subscribe(
                SessionEventConsumer.INSTANCE,
                Functions.ERROR_CONSUMER,
                Functions.EMPTY_TASK,
                Functions.NOOP_CONSUMER
        );
        disposables.add(rendering);

        // Observe input events and route them to useCase
        Observable observable = this.viewProvider
                .observeOn(this.qualifiedSchedulers.mainThread())
                .map(InfoCardStateMapper.instance)
                .flatMap(EmptyResultMapper3.instance);

        ValueConsumer2 requests = ((AttributionStore) useCase).actions();

        Disposable dispatched = observable.subscribe(
                requests,
                Functions.ERROR_CONSUMER,
                Functions.EMPTY_TASK,
                Functions.NOOP_CONSUMER
        );
        disposables.add(dispatched);

        return disposables;
    }

    public ViewModelBinder2(StreamTransformer<BaseRequest3, BaseRequest3> viewModelTransformer,
            Observable<ActionConsumer9> viewProvider, UseCase useCase, QualifiedSchedulers qualifiedSchedulers,
            AnalyticsEventHandler analyticsEventHandler) {
        Preconditions6.checkParameterNotNull(viewModelTransformer, "viewModelTransformer");
        Preconditions6.checkParameterNotNull(viewProvider, "viewProvider");
        Preconditions6.checkParameterNotNull(useCase, "useCase");
        Preconditions6.checkParameterNotNull(qualifiedSchedulers, "qualifiedSchedulers");
        Preconditions6.checkParameterNotNull(analyticsEventHandler, "analyticsEventHandler");
        this.viewModelTransformer = viewModelTransformer;
        this.viewProvider = viewProvider;
        this.useCase = useCase;
        this.qualifiedSchedulers = qualifiedSchedulers;
        this.analyticsEventHandler = analyticsEventHandler;
    }
}
