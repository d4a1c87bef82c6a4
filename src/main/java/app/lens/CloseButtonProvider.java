package app.lens;

public final class CloseButtonProvider
implements Supplier {
    public final LensEventSource6 cameraUseCase;
    public final Supplier<ViewModelHolder> closeButtonComponentBuilder;

    public CloseButtonProvider(LensEventSource6 lensEventSource6, Supplier<ViewModelHolder> supplier) {
        Preconditions6.checkNotNullParameter(lensEventSource6, "cameraUseCase");
        Preconditions6.checkNotNullParameter(supplier, "closeButtonComponentBuilder");
        this.cameraUseCase = lensEventSource6;
        this.closeButtonComponentBuilder = supplier;
    }

    @Override
    public Object get() {
        ViewModelHolder viewModelHolder = this.closeButtonComponentBuilder.get();
        ReducerStore useCase = viewModelHolder.createUseCase();
        CameraDisposables cameraDisposables = new CameraDisposables(this, viewModelHolder, useCase);
        return cameraDisposables;
    }
}
