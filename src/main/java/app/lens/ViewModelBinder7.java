package app.lens;

/**
 * Binds the use case outputs to the provided view and forwards the view's events
 * back to the use case inputs.
 */
public final class ViewModelBinder7 implements ReactiveSource {
    public final RequestHandler useCase;
    public final StreamTransformer<ViewModel, ViewModel> viewModelTransformer;
    public final ty6<ModelView> viewProvider;
    public final QualifiedSchedulers qualifiedSchedulers;

    public ViewModelBinder7(
        RequestHandler useCase, StreamTransformer<ViewModel, ViewModel> viewModelTransformer, ty6<ModelView> viewProvider, QualifiedSchedulers qualifiedSchedulers
    ) {
        Preconditions6.i(useCase, "useCase");
        Preconditions6.i(viewModelTransformer, "viewModelTransformer");
        Preconditions6.i(viewProvider, "viewProvider");
        Preconditions6.i(qualifiedSchedulers, "qualifiedSchedulers");
        this.useCase = useCase;
        this.viewModelTransformer = viewModelTransformer;
        this.viewProvider = viewProvider;
        this.qualifiedSchedulers = qualifiedSchedulers;
    }

    @Override
    public ty6<Object> getObservable() {
        return ObservableFactory.fromSource(this);
    }

    @Override
    public kn6 getScheduler() {
        kb6 compositeDisposable = new kb6();
        ty6 lensApplicators = useCase.b().H(new InstanceFilter4<>(BaseEffect.class)).i(BaseEffect.class).q0(ResultToStateMapper.instance);
        com.belrorix.camerakit.internal.jx0 debugTag = com.belrorix.camerakit.internal.jx0.LOOKSERY;
        final ty6 outputs = lensApplicators.v(viewModelTransformer).e0().d(1).G0();

        // The view is only subscribed to once the first matching output has been emitted.
        ty6 outputsFirstEvent = outputs.H(new InstanceFilter4<>(AbstractLensEvent.class)).i(AbstractLensEvent.class).M(1L);
        // The model push and the event forwarding below both read from this, so the view's events
        // reach the use case only after the first AbstractLensEvent output.
        ty6 triggerUseCaseObservable = new DelayedSubscription<>(this.viewProvider, outputsFirstEvent);

        // Pushes every latest model into the latest view.
        kn6 mediaPlayerSubscription = ty6.u(outputs, triggerUseCaseObservable, PairCombiner4.INSTANCE).w(qualifiedSchedulers.e()).e(
            ModelConsumer.a,
            cc5.e,
            cc5.c,
            cc5.d
        );
        compositeDisposable.c(mediaPlayerSubscription);

        // Maps the view's events to use case actions.
        ty6 viewEventsTransform = triggerUseCaseObservable
            .w(qualifiedSchedulers.e())
            .x0(FavoriteBadgeViewExtractor.INSTANCE)
            .q0(EventActionMapper.INSTANCE);

        kn6 actionSubscription = viewEventsTransform.L(useCase.a());
        compositeDisposable.c(actionSubscription);

        return compositeDisposable;
    }
}
