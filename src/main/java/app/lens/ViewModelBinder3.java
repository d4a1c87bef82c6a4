package app.lens;

public final class ViewModelBinder3 implements LensListener {
    
    public final FrameTransform useCase;
    public final Observable<FrameConsumer> view;
    public final QualifiedSchedulers schedulers;

    @Override
    public Observable<Object> observe() {
        return ObservableFactory.fromSource(this);
    }

    @Override
    public Disposable start() {
        final Observable models = ((LensActionStore) this.useCase).state
                .map(LensResultMapper.INSTANCE)
                .distinctUntilChanged()
                .share();
        final Observable<FrameConsumer> view = this.view;
        view.getClass();
        final Observable delayedView = new TimedSwitchSource<>(view, models)
                .replay(1)
                .refCount();
        Preconditions6.checkExpressionValue(delayedView, "view.delaySubscription(v\u2026)\n            .refCount()");
        final SourcePairing pairing = SourcePairing.INSTANCE;
        Preconditions6.checkExpressionValue(models, "viewModels");
        pairing.getClass();
        Preconditions6.checkParameter(delayedView, "source1");
        Preconditions6.checkParameter(models, "source2");
        final Disposable loadingModels = Observable
                .combineLatest(delayedView, models, PairCombiner4.INSTANCE)
                .observeOn(this.schedulers.sharedScheduler())
                .subscribe(PairConsumer.INSTANCE, Functions.ERROR_CONSUMER, Functions.EMPTY_TASK, Functions.NOOP_CONSUMER);
        Preconditions6.checkExpressionValue(loadingModels, "combineLatest(delayedVie\u2026) -> view.accept(model) }");
        return loadingModels;
    }

    public ViewModelBinder3(final FrameTransform useCase, final Observable<FrameConsumer> view, final QualifiedSchedulers schedulers) {
        Preconditions6.checkNotNull(useCase, "useCase");
        Preconditions6.checkNotNull(view, "view");
        Preconditions6.checkNotNull(schedulers, "schedulers");
        this.useCase = useCase;
        this.view = view;
        this.schedulers = schedulers;
    }
}
