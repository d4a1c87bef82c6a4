package app.lens;

public final class ButtonsStateProvider implements Supplier {

    public final CameraControllerBase cameraComponent;

    public final Supplier<BaseLensPresenter> lensButtonBuilder;

    public Object get() {
        BaseLensPresenter presenter = this.lensButtonBuilder.get();
        Observable2<Object> observable = presenter.getObservable();
        LensUseCase useCase = presenter.getUseCase();
        CameraUseCase cameraUseCase = ((CameraComponent) this.cameraComponent).cameraUseCase();
        return new ButtonsState(cameraUseCase, observable, useCase);
    }

    public ButtonsStateProvider(CameraControllerBase cameraComponent, Supplier<BaseLensPresenter> lensButtonBuilder) {
        Preconditions6.checkParameter(cameraComponent, "cameraComponent");
        Preconditions6.checkParameter(lensButtonBuilder, "lensButtonBuilder");
        this.cameraComponent = cameraComponent;
        this.lensButtonBuilder = lensButtonBuilder;
    }
}
