package app.lens;

public final class ControlPanelFactory implements ViewStubBuilder {
    public final ValueConsumer2<LensTask> externalControlAppearanceConsumer;
    public final ValueConsumer2<Boolean> carouselVisibilityConsumer;
    public final ComponentBuilder<LensComponent4> videoEditorBuilder;
    public final ProcessorCallback mediaPickerUseCase;
    public final Observable2<CameraState> cameraLifecycle;
    public final ThreadedDispatchers schedulers;

    @Override
    public Object build() {
        LensComponent4 component = videoEditorBuilder.build();
        Observable2<Object> observable = component.getObservable();
        ModelMapper2 useCase = component.getUseCase();
        ControlPanel panel = new ControlPanel(this, observable, useCase);
        return panel;
    }

    public ControlPanelFactory(ValueConsumer2<LensTask> externalControlAppearanceActionConsumer, ValueConsumer2<Boolean> carouselVisibilityConsumer, ComponentBuilder<LensComponent4> videoEditorComponentBuilder, ProcessorCallback mediaPickerUseCase, Observable2<CameraState> cameraLifecycle, ThreadedDispatchers schedulers) {
        super();
        Object argument = externalControlAppearanceActionConsumer;
        Preconditions6.checkNotNull(argument, "externalControlAppearanceActionConsumer");
        argument = carouselVisibilityConsumer;
        Preconditions6.checkNotNull(argument, "carouselVisibilityConsumer");
        argument = videoEditorComponentBuilder;
        Preconditions6.checkNotNull(argument, "videoEditorComponentBuilder");
        argument = mediaPickerUseCase;
        Preconditions6.checkNotNull(argument, "mediaPickerUseCase");
        argument = cameraLifecycle;
        Preconditions6.checkNotNull(argument, "cameraLifecycle");
        argument = schedulers;
        Preconditions6.checkNotNull(argument, "schedulers");
        this.externalControlAppearanceConsumer = externalControlAppearanceActionConsumer;
        this.carouselVisibilityConsumer = carouselVisibilityConsumer;
        this.videoEditorBuilder = videoEditorComponentBuilder;
        this.mediaPickerUseCase = mediaPickerUseCase;
        this.cameraLifecycle = cameraLifecycle;
        this.schedulers = schedulers;
    }

    @Override
    public ComponentBuilder viewStub(Observable2 viewStubProvider) {
        Object argument = viewStubProvider;
        Preconditions6.checkNotNull(argument, "viewStubProvider");
        argument = this;
        return (ComponentBuilder) argument;
    }
}
