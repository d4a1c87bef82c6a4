package app.lens;

public final class CameraExplorerButtonBuilder implements Supplier {
    public final Supplier<ViewModelHolder2> explorerButtonBuilder;
    public final CameraExplorerUseCase explorerUseCase;

    public CameraExplorerButtonBuilder(CameraExplorerUseCase cameraExplorerUseCase, Supplier<ViewModelHolder2> explorerButtonBuilder) {
        Preconditions6.checkNotNull(cameraExplorerUseCase, "cameraExplorerUseCase");
        Preconditions6.checkNotNull(explorerButtonBuilder, "explorerButtonBuilder");
        this.explorerUseCase = cameraExplorerUseCase;
        this.explorerButtonBuilder = explorerButtonBuilder;
    }

    @Override // app.lens.Supplier
    public Object get() {
        ViewModelHolder2 build = this.explorerButtonBuilder.get();
        StreamProcessor actionsProcessor = build.getUseCase();
        Observable2<Object> hide = build.getObservable().hide();
        return new ExplorerPresenter(this, hide, actionsProcessor);
    }
}
