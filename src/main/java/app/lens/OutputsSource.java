package app.lens;

public final class OutputsSource implements LensSource {

    public final ExpandedCtaFactory sourceHolder;
    public final StateTransformer dispatcher;
    public final Observable2 outputs;

    public OutputsSource(ExpandedCtaFactory expandedCtaFactory, Observable2 observable2, StateTransformer stateTransformer) {
        this.sourceHolder = expandedCtaFactory;
        this.outputs = observable2;
        this.dispatcher = stateTransformer;
    }

    @Override
    public DisposableHandle getScheduler() {
        DisposableBag disposable = new DisposableBag();

        NoOpLensSource source = (NoOpLensSource) this.sourceHolder.cameraCustomActionUseCase;
        SourceChecks.verify(source);
        Observable2 mapped = EmptyObservable3.EMPTY.map(ErrorThrowingResultMapper.INSTANCE).distinctUntilChanged().switchMap(new LensCtaTransformer<>(this));
        Preconditions6.checkExpressionNotNull(mapped, "outputs\n        .map { r\u2026)\n            }\n        }");
        DisposableExtensionsKt.addTo(mapped.subscribe(), disposable);

        return disposable;
    }

    @Override
    public Observable2<Object> getObservable() {
        return LensSourceObservables.asObservable(this);
    }
}
