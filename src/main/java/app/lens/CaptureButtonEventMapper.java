package app.lens;

public final class CaptureButtonEventMapper<T, R> implements Mapper2 {
    public final LensPresenter2 host;

    public CaptureButtonEventMapper(LensPresenter2 lensPresenter2) {
        this.host = lensPresenter2;
    }

    @Override // app.lens.Mapper2
    public final Object apply(Object obj) {
        RequestConfig adjustConfig = (RequestConfig) obj;
        Preconditions6.checkParameterNotNull(adjustConfig, "");
        this.host.analyticsEventHandler.handle(new ButtonInteraction(com.belrorix.camerakit.internal.h71.CaptureButton, false));
        return new UnlockAction(adjustConfig.payload);
    }
}
