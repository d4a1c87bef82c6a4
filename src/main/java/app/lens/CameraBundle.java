package app.lens;

public final class CameraBundle implements Supplier {

    public final LensEventSource6 cameraUseCase;
    public final LensEventSource5 cameraCaptureUseCase;

    public CameraBundle(LensEventSource6 cameraUseCase, LensEventSource5 cameraCaptureUseCase) {
        Preconditions6.checkNotNullParameter(cameraUseCase, "cameraUseCase");
        Preconditions6.checkNotNullParameter(cameraCaptureUseCase, "cameraCaptureUseCase");
        this.cameraUseCase = cameraUseCase;
        this.cameraCaptureUseCase = cameraCaptureUseCase;
    }

    @Override
    public Object get() {
        return new CarouselCameraBinding(this);
    }
}
