package app.lens;

public final class LensPreviewPresenter implements EventRecorder {
    public final ty6<TvStateStream> view;
    public final StreamTransformer<SealedBase, SealedBase> viewModelTransformer;
    public final QualifiedSchedulers qualifiedSchedulers;
    public final PreviewUseCase useCase;

    @Override
    public kn6 bind() {
        ty6 viewModels = ((CarouselTooltipController) this.useCase).results().q0(ResultToTvMapper.INSTANCE).v(this.viewModelTransformer).v0();
        ty6 delayedView = this.view.R(viewModels.H(NonSentinelFilter.INSTANCE));
        Preconditions6.checkValueNotNull(delayedView, "delayedView");
        Preconditions6.checkValueNotNull(viewModels, "viewModels");
        kn6 disposable = StreamPairing.pairLatest(delayedView, viewModels).w(this.qualifiedSchedulers.sharedScheduler()).e(PairConsumer7.INSTANCE, cc5.e, cc5.c, cc5.d);
        Preconditions6.checkValueNotNull(disposable, "pairLatest(delayedView, \u2026) -> view.accept(model) }");
        return disposable;
    }

    @Override
    public ty6<Object> events() {
        return ObservableFactory.fromSource(this);
    }

    public LensPreviewPresenter(ty6<TvStateStream> view, PreviewUseCase useCase, StreamTransformer<SealedBase, SealedBase> viewModelTransformer, QualifiedSchedulers qualifiedSchedulers) {
        Preconditions6.checkParameterNotNull(view, "view");
        Preconditions6.checkParameterNotNull(useCase, "useCase");
        Preconditions6.checkParameterNotNull(viewModelTransformer, "viewModelTransformer");
        Preconditions6.checkParameterNotNull(qualifiedSchedulers, "qualifiedSchedulers");
        this.view = view;
        this.useCase = useCase;
        this.viewModelTransformer = viewModelTransformer;
        this.qualifiedSchedulers = qualifiedSchedulers;
    }
}
