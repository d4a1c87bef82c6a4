package app.lens;

public final class OutputsPublisher implements LensSource {
    public final ExplorerPreviewProvider previewProvider;
    public final Observable outputs;
    public final TransferChannel channel;

    @Override
    public Disposable start() {
        DisposableBag disposables = new DisposableBag();
        CustomActionUseCase useCase = (CustomActionUseCase) previewProvider.cameraCustomActionUseCase;
        UseCaseActivator.activate(useCase);
        Observable results = OutputStreams.outputs
            .map(OutputResultMapper.INSTANCE)
            .e0()
            .switchMap(new OutputSwitchMapper<>(this));
        Preconditions6.checkNotNullExpressionValue(results, "outputs\n        .map { r\u2026)\n            }\n        }");
        DisposableExtensions.addTo(results.z0(), disposables);
        return disposables;
    }

    public OutputsPublisher(ExplorerPreviewProvider previewProvider, Observable outputs, TransferChannel channel) {
        this.previewProvider = previewProvider;
        this.outputs = outputs;
        this.channel = channel;
    }

    @Override
    public Observable<Object> observe() {
        return LensSourceDefaults.observe(this);
    }
}
