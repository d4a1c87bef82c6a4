package app.lens;

public final class InfoCardButtonProvider implements Supplier {
    public final LensCallback2 cameraInfoCardUseCase;
    public final LensEventSource6 cameraUseCase;
    public final Supplier<LensViewBinding> infoCardButtonBuilder;

    public InfoCardButtonProvider(Supplier<LensViewBinding> infoCardButtonBuilder, LensEventSource6 cameraUseCase, LensCallback2 cameraInfoCardUseCase) {
        Preconditions6.checkNotNull(infoCardButtonBuilder, "infoCardButtonBuilder");
        Preconditions6.checkNotNull(cameraUseCase, "cameraUseCase");
        Preconditions6.checkNotNull(cameraInfoCardUseCase, "cameraInfoCardUseCase");
        this.infoCardButtonBuilder = infoCardButtonBuilder;
        this.cameraUseCase = cameraUseCase;
        this.cameraInfoCardUseCase = cameraInfoCardUseCase;
    }

    @Override
    public Object get() {
        LensViewBinding binding = this.infoCardButtonBuilder.get();
        ButtonUseCase useCase = binding.createUseCase();
        Observable2<Object> actionObservable = binding.getObservable().share();
        return new CameraInfoCardBinding(this, actionObservable, useCase);
    }
}
